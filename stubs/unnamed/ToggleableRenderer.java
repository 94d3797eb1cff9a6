// Stand-in for the host game's world renderer switch.
package unnamed;

public class ToggleableRenderer {
	public boolean active = true;
}
