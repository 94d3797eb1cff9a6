// Stand-in for the host game's key binding.
package unnamed;

public class KeyBinding {
	boolean pressed;

	public boolean isKeyDown() {
		return pressed;
	}
}
