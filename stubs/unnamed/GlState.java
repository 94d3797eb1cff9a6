// Stand-in for the host game's GL state manager: it records each call instead of drawing.
package unnamed;

import java.nio.FloatBuffer;

public class GlState {
	public static void alphaFunc(int value, float amount) {
		RenderLog.add("gl alphaFunc", value, amount);
	}

	public static void bindTexture(int value) {
		RenderLog.add("gl bindTexture", value);
	}

	public static void blendFunc(BlendFactorSrc blendFactorSrc, BlendFactorDst blendFactorDst, BlendFactorSrc blendFactorSrc2, BlendFactorDst blendFactorDst2) {
		RenderLog.add("gl blendFunc", blendFactorSrc, blendFactorDst, blendFactorSrc2, blendFactorDst2);
	}

	public static void color(float amount, float amount2, float amount3, float amount4) {
		RenderLog.add("gl color", amount, amount2, amount3, amount4);
	}

	public static void depthFunc(int value) {
		RenderLog.add("gl depthFunc", value);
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

	public static void disableProfile(GlProfile glProfile) {
		RenderLog.add("gl disableProfile", glProfile);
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

	public static void enableOutlineMode(float amount) {
		RenderLog.add("gl enableOutlineMode", amount);
	}

	public static void enableProfile(GlProfile glProfile) {
		RenderLog.add("gl enableProfile", glProfile);
	}

	public static void enableRescaleNormal() {
		RenderLog.add("gl enableRescaleNormal");
	}

	public static void enableTexture2D() {
		RenderLog.add("gl enableTexture2D");
	}

	public static void glTexEnv(int value, int value2, FloatBuffer floatBuffer) {
		RenderLog.add("gl glTexEnv", value, value2, floatBuffer);
	}

	public static void glTexEnvi(int value, int value2, int value3) {
		RenderLog.add("gl glTexEnvi", value, value2, value3);
	}

	public static void popMatrix() {
		RenderLog.add("gl popMatrix");
	}

	public static void pushMatrix() {
		RenderLog.add("gl pushMatrix");
	}

	public static void rotate(float amount, float amount2, float amount3, float amount4) {
		RenderLog.add("gl rotate", amount, amount2, amount3, amount4);
	}

	public static void scale(double value, double value2, double value3) {
		RenderLog.add("gl scale", value, value2, value3);
	}

	public static void scale(float amount, float amount2, float amount3) {
		RenderLog.add("gl scale", amount, amount2, amount3);
	}

	public static void setActiveTexture(int value) {
		RenderLog.add("gl setActiveTexture", value);
	}

	public static void translate(float amount, float amount2, float amount3) {
		RenderLog.add("gl translate", amount, amount2, amount3);
	}
}
