// Stand-in for the host game's block type; each has one state, which reads the block's fields.
package unnamed;

public class ItemModel {
	private static int nextId;

	final int id = nextId++;
	final String location;
	PotionEffectType material = PotionEffectType.ROCK;
	/** Damage one hit does to the block, relative to the player. */
	float hardness;
	boolean suffocates = true;
	boolean tileEntity;
	BlockRenderType renderType = BlockRenderType.MODEL;
	RenderLayer renderLayer = RenderLayer.SOLID;
	SoundType soundType = new SoundType("block.hit", 1, 1);
	private BlockState state;
	private Item item;

	public ItemModel(String location, float hardness) {
		this.location = location;
		this.hardness = hardness;
	}

	public BlockState getDefaultState() {
		if (state == null) {
			state = tileEntity ? new ExtendedState() : new State();
		}
		return state;
	}

	Item asItem() {
		if (item == null) {
			item = new BlockItem(this);
		}
		return item;
	}

	public String getLocation() {
		return location;
	}

	public RenderLayer getRenderLayer() {
		return renderLayer;
	}

	public SoundType getSoundType() {
		return soundType;
	}

	public boolean hasTileEntity() {
		return tileEntity;
	}

	public boolean onBlockActivated(World world, int x, int y, int z, BlockState state, EntityPlayer player, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void onBlockBroken(World world, BlockPosition pos, BlockState state) {
	}

	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
	}

	public void onBlockLeftClicked(World world, BlockPosition pos, BlockState state, EntityPlayer player) {
	}

	@Override
	public String toString() {
		return location;
	}

	class State implements BlockState {
		@Override
		public boolean causesSuffocation() {
			return suffocates;
		}

		@Override
		public ItemModel getBlock() {
			return ItemModel.this;
		}

		@Override
		public PotionEffectType getMaterial() {
			return material;
		}

		@Override
		public float getPlayerHardness(EntityPlayer player, World world, BlockPosition pos) {
			// Returns the raw hardness here, unlike the game, which derives it from the block's
			// hardness, the player's dig speed and whether the player can harvest the block.
			return hardness;
		}

		@Override
		public BlockRenderType getRenderType() {
			return renderType;
		}
	}

	class ExtendedState extends State implements ExtendedBlockState {
	}
}
