// Stand-in for the host game's item that places a block.
package unnamed;

public class BlockItem extends Item {
	private final ItemModel block;

	public BlockItem(ItemModel block) {
		super(block.getLocation());
		this.block = block;
		this.model = block;
	}

	/**
	 * A block goes only where there is air.
	 */
	public boolean canPlace(World world, BlockPosition pos, Direction facing, EntityPlayer player, GameItemStack stack) {
		return world.getBlockState(pos.offset(facing)).getMaterial() == PotionEffectType.AIR;
	}

	public ItemModel getBlock() {
		return block;
	}

	@Override
	public InteractionResult onItemUse(GameItemStack stack, EntityPlayer player, World world, BlockPosition pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
		// Places without any placement check, unlike the game.
		world.setBlockState(pos.offset(facing), block.getDefaultState());
		stack.setCount(stack.getCount() - 1);
		return InteractionResult.SUCCESS;
	}
}
