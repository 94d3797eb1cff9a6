package unnamed;

public final class RenderUtils {
	/**
	 * Fills a bar of the given size; scale multiplies the place and size.
	 */
	public static void drawBar(float x, float y, float width, float height, int color, int scale) {
		// Scale 2, x 2, width 3 gives left 4 and right 10; the int casts truncate.
		GuiBase.drawRect((int) (x * scale), (int) (y * scale), (int) ((x + width) * scale), (int) ((y + height) * scale), color);
	}

	public static int rgba(int red, int green, int blue, int alpha) {
		// ARGB: rgba(255, 0, 0, 128) is 0x80FF0000; each part keeps its low 8 bits.
		return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
	}

	private RenderUtils() {
	}
}
