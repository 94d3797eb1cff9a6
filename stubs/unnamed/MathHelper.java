// Stand-in for the host game's math helpers.
package unnamed;

public class MathHelper {
	public static int ceil(double value) {
		return (int) Math.ceil(value);
	}

	public static double clamp(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int clamp(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	/**
	 * Exact here, as is sin below, unlike the game, which reads both from a lookup table, so its
	 * values differ slightly.
	 */
	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static int floor(float value) {
		return (int) Math.floor(value);
	}

	public static int hsbToRgb(float hue, float saturation, float brightness) {
		return java.awt.Color.HSBtoRGB(hue, saturation, brightness);
	}

	public static float sin(float value) {
		return (float) Math.sin(value);
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	/**
	 * Wraps an angle into [-180, 180).
	 */
	public static float wrapDegrees(float value) {
		value %= 360.0F;
		if (value >= 180.0F) {
			value -= 360.0F;
		}
		if (value < -180.0F) {
			value += 360.0F;
		}
		return value;
	}
}
