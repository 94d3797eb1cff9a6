// Stand-in for the host game's tessellator: drawing records the shape with its vertex count.
package unnamed;

public class TessellatorHolder {
	private final BufferBuilder buffer = new BufferBuilder();

	public void draw() {
		RenderLog.add("draw", buffer.vertices);
	}

	public BufferBuilder getBuffer() {
		return buffer;
	}
}
