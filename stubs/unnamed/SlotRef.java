// Stand-in for the host game's slot ref.
package unnamed;

public class SlotRef {
}
