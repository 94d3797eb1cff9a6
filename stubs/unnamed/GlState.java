// Stand-in for the host game's GL state manager: it records each call instead of drawing.
package unnamed;

import java.nio.FloatBuffer;

/**
 * Each method only adds its name and arguments to the render log and changes no GL state, unlike
 * the game's state manager, which caches state and calls OpenGL.
 */
public class GlState {
	public static void alphaFunc(int func, float ref) {
		RenderLog.add("gl alphaFunc", func, ref);
	}

	public static void bindTexture(int texture) {
		RenderLog.add("gl bindTexture", texture);
	}

	public static void blendFunc(BlendFactorSrc srcFactor, BlendFactorDst dstFactor, BlendFactorSrc srcFactorAlpha, BlendFactorDst dstFactorAlpha) {
		RenderLog.add("gl blendFunc", srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
	}

	public static void color(float red, float green, float blue, float alpha) {
		RenderLog.add("gl color", red, green, blue, alpha);
	}

	public static void depthFunc(int func) {
		RenderLog.add("gl depthFunc", func);
	}

	public static void depthMask(boolean flag) {
		RenderLog.add("gl depthMask", flag);
	}

	public static void disableAlpha() {
		RenderLog.add("gl disableAlpha");
	}

	public static void disableBlend() {
		RenderLog.add("gl disableBlend");
	}

	public static void disableColorMaterial() {
		RenderLog.add("gl disableColorMaterial");
	}

	public static void disableCull() {
		RenderLog.add("gl disableCull");
	}

	public static void disableDepth() {
		RenderLog.add("gl disableDepth");
	}

	public static void disableLighting() {
		RenderLog.add("gl disableLighting");
	}

	public static void disableOutlineMode() {
		RenderLog.add("gl disableOutlineMode");
	}

	public static void disableProfile(GlProfile profile) {
		RenderLog.add("gl disableProfile", profile);
	}

	public static void disableRescaleNormal() {
		RenderLog.add("gl disableRescaleNormal");
	}

	public static void disableStencil() {
		RenderLog.add("gl disableStencil");
	}

	public static void disableTexture2D() {
		RenderLog.add("gl disableTexture2D");
	}

	public static void enableAlpha() {
		RenderLog.add("gl enableAlpha");
	}

	public static void enableBlend() {
		RenderLog.add("gl enableBlend");
	}

	public static void enableColorMaterial() {
		RenderLog.add("gl enableColorMaterial");
	}

	public static void enableCull() {
		RenderLog.add("gl enableCull");
	}

	public static void enableDepth() {
		RenderLog.add("gl enableDepth");
	}

	public static void enableLighting() {
		RenderLog.add("gl enableLighting");
	}

	public static void enableOutlineMode(int color) {
		RenderLog.add("gl enableOutlineMode", color);
	}

	public static void enableProfile(GlProfile profile) {
		RenderLog.add("gl enableProfile", profile);
	}

	public static void enableRescaleNormal() {
		RenderLog.add("gl enableRescaleNormal");
	}

	public static void enableTexture2D() {
		RenderLog.add("gl enableTexture2D");
	}

	public static void glTexEnv(int target, int parameter, FloatBuffer params) {
		RenderLog.add("gl glTexEnv", target, parameter, params);
	}

	public static void glTexEnvi(int target, int parameter, int param) {
		RenderLog.add("gl glTexEnvi", target, parameter, param);
	}

	public static void popMatrix() {
		RenderLog.add("gl popMatrix");
	}

	/**
	 * No matrix stack is kept, so unbalanced push and pop calls go unnoticed here.
	 */
	public static void pushMatrix() {
		RenderLog.add("gl pushMatrix");
	}

	public static void rotate(float angle, float x, float y, float z) {
		RenderLog.add("gl rotate", angle, x, y, z);
	}

	public static void scale(double x, double y, double z) {
		RenderLog.add("gl scale", x, y, z);
	}

	public static void scale(float x, float y, float z) {
		RenderLog.add("gl scale", x, y, z);
	}

	public static void setActiveTexture(int texture) {
		RenderLog.add("gl setActiveTexture", texture);
	}

	public static void translate(float x, float y, float z) {
		RenderLog.add("gl translate", x, y, z);
	}
}
