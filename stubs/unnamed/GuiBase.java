// Stand-in for the host game's GUI base: it records the rectangles it is asked to draw.
package unnamed;

public class GuiBase {
	public static ResourceTexture ICONS = new ResourceTexture("textures/gui/icons.png");
	public TessellatorHolder tessellator;
	public float zLevel;

	public GuiBase() {
	}

	public static void drawRect(int left, int top, int right, int bottom, int color) {
		RenderLog.add("rect", left, top, right, bottom, Integer.toHexString(color));
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		RenderLog.add("tex", x, y, u, v, width, height);
	}
}
