// Stand-in for the host game's shader add-on hooks: plain switches, off unless a run turns them on.
package unnamed;

public class ShaderSupport {
	static boolean enabled;
	static boolean shaders;
	static boolean customLightmap;
	static boolean customColors;

	public static boolean isCustomLightmapEnabled() {
		return customLightmap;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isShadersEnabled() {
		return shaders;
	}

	public static boolean useCustomColors() {
		return customColors;
	}
}
