// Stand-in for the host game's vertex buffer: it counts the vertices of the shape being built.
package unnamed;

public class BufferBuilder {
	int vertices;

	public void begin(int mode, Object format) {
		vertices = 0;
	}

	public void endVertex() {
		vertices++;
	}

	public BufferBuilder pos(double x, double y, double z) {
		return this;
	}

	public void setSprite(TextureAtlasSprite sprite) {
	}

	public BufferBuilder tex(double u, double v) {
		return this;
	}
}
