// Stand-in for the host game's item type; a subclass overrides what its item does.
package unnamed;

public class Item {
	final String name;
	/** Uses a tool takes before it breaks; 0 for items that do not wear. */
	int maxDamage;
	int maxUseDuration;
	UseAction useAction = UseAction.NONE;
	ItemModel model;

	public Item(String name) {
		this.name = name;
		this.model = new ItemModel("item/" + name, 0);
	}

	public static Item getItemFromBlock(ItemModel block) {
		return block.asItem();
	}

	public boolean canHarvestBlock(BlockState state) {
		return false;
	}

	public InteractionResult onItemUse(GameItemStack stack, EntityPlayer player, World world, BlockPosition pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
		return InteractionResult.PASS;
	}

	public ResultHolder onItemRightClick(World world, EntityPlayer player, Hand hand) {
		return new ResultHolder(InteractionResult.PASS, player.getHeldItem(hand));
	}

	@Override
	public String toString() {
		return name;
	}
}
