// Stand-in for the host game's vertex formats.
package unnamed;

public class VertexFormats {
	public static Object POSITION_TEX = "position_tex";
}
