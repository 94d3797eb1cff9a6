// Stand-in for the host game's map renderer.
package unnamed;

public class MapItemRenderer {
	public int textureId;
	private final MapTextureRenderer textureRenderer = new MapTextureRenderer();

	public MapTextureRenderer getTextureRenderer() {
		return textureRenderer;
	}
}
