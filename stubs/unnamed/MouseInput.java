// Stand-in for the host game's mouse: the position and the wheel step of the current event.
package unnamed;

public class MouseInput {
	static int x;
	static int y;
	static int eventWheel;

	public static int getEventWheel() {
		return eventWheel;
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}
}
