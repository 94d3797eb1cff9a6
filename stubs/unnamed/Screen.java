// Stand-in for the host game's screen.
package unnamed;

public class Screen {
}
