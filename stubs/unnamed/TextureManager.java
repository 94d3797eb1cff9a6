// Stand-in for the host game's texture manager: binding records the texture.
package unnamed;

public class TextureManager {
	private final BlockAtlas atlas = new BlockAtlas();

	public void bindSkinTexture(ResourceTexture texture) {
		RenderLog.add("bind skin", texture);
	}

	public void bindTexture(ResourceTexture texture) {
		RenderLog.add("bind", texture);
	}

	public void clear() {
		RenderLog.add("textures cleared");
	}

	public void drawTexturedRect(int textureId, int x, int y, int width, int height, int color) {
		RenderLog.add("texture rect", textureId, x, y, width, height);
	}

	public BlockAtlas getAtlas() {
		return atlas;
	}
}
