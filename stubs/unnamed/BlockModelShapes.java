// Stand-in for the host game's block model shapes.
package unnamed;

public class BlockModelShapes {
	public TextureAtlasSprite getTexture(BlockState state) {
		return new TextureAtlasSprite(state.getBlock().getLocation());
	}
}
