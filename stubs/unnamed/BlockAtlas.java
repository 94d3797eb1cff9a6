// Stand-in for the host game's block texture atlas.
package unnamed;

public class BlockAtlas {
	public static ResourceTexture LOCATION_BLOCKS_TEXTURE = new ResourceTexture("textures/atlas/blocks.png");

	public TextureAtlasSprite getSprite(String name) {
		return new TextureAtlasSprite(name);
	}
}
