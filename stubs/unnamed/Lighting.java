// Stand-in for the host game's item lighting switch.
package unnamed;

public class Lighting {
	public static void setEnabled(boolean enabled) {
		RenderLog.add("gl lighting", enabled);
	}
}
