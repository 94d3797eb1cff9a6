// Stand-in for the host game's debug axes.
package unnamed;

public class DirectionRenderer {
	public static void render(TessellatorHolder tessellator, int length) {
		RenderLog.add("axes", length);
	}
}
