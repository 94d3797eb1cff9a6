// Stand-in for the host game's block render dispatcher.
package unnamed;

public class BlockRenderDispatcher {
	private final BlockModelShapes shapes = new BlockModelShapes();

	public BlockModelShapes getBlockModelShapes() {
		return shapes;
	}
}
