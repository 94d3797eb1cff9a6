// Stand-in for the host game's font renderer: every glyph is 6 pixels wide, and drawing records the text.
package unnamed;

public class FontRenderer {
	public int FONT_HEIGHT = 9;

	public int drawString(String text, float x, float y, int color, boolean shadow) {
		RenderLog.add("text", text, "@", (int) x, (int) y, Integer.toHexString(color));
		return (int) x + getStringWidth(text);
	}

	public int drawString(String text, int x, int y, int color) {
		return drawString(text, x, y, color, false);
	}

	public int drawStringWithShadow(String text, float x, float y, int color) {
		return drawString(text, x, y, color, true);
	}

	public int getStringWidth(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
