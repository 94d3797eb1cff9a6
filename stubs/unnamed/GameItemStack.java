// Stand-in for the host game's item stack.
package unnamed;

import dev.xdark.clientapi.item.ItemStack;

public class GameItemStack implements ItemStack {
	public static GameItemStack EMPTY = new GameItemStack(null, 0);
	private final Item item;
	private int count;
	private int metadata;
	NBTTagCompound tag;
	String displayName;
	int animationsRemaining;

	public GameItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * A stack can harvest what its item can harvest.
	 */
	public boolean canHarvest(BlockState state) {
		return !isEmpty() && item.canHarvestBlock(state);
	}

	public int getCount() {
		return count;
	}

	public Item getItem() {
		return item;
	}

	public int getMetadata() {
		return metadata;
	}

	public NBTTagCompound getTagCompound() {
		return tag;
	}

	/**
	 * Items that wear keep their damage in the metadata, so it does not tell them apart.
	 */
	public boolean ignoresMetadata() {
		return item != null && item.maxDamage > 0;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || count <= 0;
	}

	public static boolean isSameItem(GameItemStack a, GameItemStack b) {
		return a.item == b.item;
	}

	/**
	 * Breaking a block wears a tool by one; a tool worn past its limit is used up.
	 */
	public void onBlockDestroyed(World world, BlockState state, BlockPosition pos, EntityPlayer player) {
		if (item.maxDamage > 0 && ++metadata > item.maxDamage) {
			count--;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setItemDamage(int damage) {
		this.metadata = damage;
	}

	public InteractionResult useItemOnBlock(EntityPlayer player, World world, BlockPosition pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
		return item.onItemUse(this, player, world, pos, hand, facing, hitX, hitY, hitZ);
	}

	public ResultHolder useItemRightClick(World world, EntityPlayer player, Hand hand) {
		return isEmpty() ? new ResultHolder(InteractionResult.PASS, this) : item.onItemRightClick(world, player, hand);
	}

	public int getAnimationsRemaining() {
		return animationsRemaining;
	}

	public String getDisplayName() {
		return hasDisplayName() ? displayName : item.name;
	}

	public int getMaxUseDuration() {
		return item.maxUseDuration;
	}

	public UseAction getUseAction() {
		return item.useAction;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String toString() {
		return isEmpty() ? "EMPTY" : count + "x" + item;
	}
}
