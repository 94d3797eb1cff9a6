// Stand-in for the host game's game settings.
package unnamed;

public class GameSettings {
	/**
	 * These options are static and shared here, while the game keeps them on each settings object.
	 */
	public static int attackIndicator;
	public static int hideCrosshairDebug;
	public static int hideGui;
	public KeyBinding playerListKey = new KeyBinding();
	public static int showDebugOverlay;
	public static int showInfoOverlay;
	public static int showProfilerResults;
	public static int showStatusBars = 1;
	public static int thirdPersonDebug;
}
