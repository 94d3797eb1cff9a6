// Stand-in for the shader add-on's model capture: a plain switch, off unless a run turns it on.
package unnamed;

public class ModelCapture {
	static boolean active;

	public static boolean isActive() {
		return active;
	}
}
