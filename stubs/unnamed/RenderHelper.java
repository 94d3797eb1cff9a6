// Stand-in for the host game's standard lighting setup.
package unnamed;

public class RenderHelper {
	public static void disableStandardItemLighting() {
		RenderLog.add("gl item lighting off");
	}

	public static void enableGUIStandardItemLighting() {
		RenderLog.add("gl gui item lighting on");
	}

	public static void enableStandardItemLighting() {
		RenderLog.add("gl item lighting on");
	}
}
