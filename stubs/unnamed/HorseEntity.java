// Stand-in for the host game's horse.
package unnamed;

public class HorseEntity extends ActiveHandEntity {
}
