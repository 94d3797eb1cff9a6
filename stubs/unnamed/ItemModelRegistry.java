// Stand-in for the host game's model and block state registry.
package unnamed;

public class ItemModelRegistry {
	public static ItemModel getItemModel(Item item) {
		return item.model;
	}

	public static int getStateId(BlockState state) {
		return state.getBlock().id;
	}
}
