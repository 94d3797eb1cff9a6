// Stand-in for the host game's lightmap helper, with OpenGL's texture-combine constants.
package unnamed;

public class LightmapHelper {
	public static int defaultTexUnit = 33984;
	public static int lightmapTexUnit = 33985;
	public static int GL_TEXTURE2 = 33986;
	public static int GL_COMBINE = 34160;
	public static int GL_COMBINE_RGB = 34161;
	public static int GL_COMBINE_ALPHA = 34162;
	public static int GL_INTERPOLATE = 34165;
	public static int GL_CONSTANT = 34166;
	public static int GL_PRIMARY_COLOR = 34167;
	public static int GL_PREVIOUS = 34168;
	public static int GL_SOURCE0_RGB = 34176;
	public static int GL_SOURCE1_RGB = 34177;
	public static int GL_SOURCE2_RGB = 34178;
	public static int GL_SOURCE0_ALPHA = 34184;
	public static int GL_SOURCE1_ALPHA = 34185;
	public static int GL_OPERAND0_RGB = 34192;
	public static int GL_OPERAND1_RGB = 34193;
	public static int GL_OPERAND2_RGB = 34194;
	public static int GL_OPERAND0_ALPHA = 34200;
	public static int GL_OPERAND1_ALPHA = 34201;

	/**
	 * Ignores the unit and only logs the light values, unlike the game, which sets the texture
	 * coordinates of that texture unit.
	 */
	public static void setLightmapTextureCoords(int unit, float blockLight, float skyLight) {
		RenderLog.add("lightmap", blockLight, skyLight);
	}
}
