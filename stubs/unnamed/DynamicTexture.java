// Stand-in for the host game's texture filled from memory.
package unnamed;

public class DynamicTexture {
	private static int nextId = 1;
	private final int glTextureId = nextId++;
	private final int[] textureData;

	public DynamicTexture(int width, int height) {
		textureData = new int[width * height];
	}

	public int getGlTextureId() {
		return glTextureId;
	}

	public int[] getTextureData() {
		return textureData;
	}

	/**
	 * Uploads nothing here; the host game uploads the data to its texture.
	 */
	public void updateDynamicTexture() {
	}
}
