// Stand-in for the host game's block state.
package unnamed;

public interface BlockState {
	boolean causesSuffocation();

	ItemModel getBlock();

	PotionEffectType getMaterial();

	float getPlayerHardness(EntityPlayer player, World world, BlockPosition pos);

	BlockRenderType getRenderType();
}
