// Stand-in for the shader add-on's custom lightmap; the light passes unchanged.
package unnamed;

public class LightmapUtil {
	public static int applyCustomLightmap(Minecraft minecraft, Object timer, int light) {
		return light;
	}
}
