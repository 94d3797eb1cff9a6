// Stand-in for the host game's inventory screen: it counts its refreshes.
package unnamed;

public class ContainerScreen extends Screen implements InventoryScreenAccess {
	int refreshes;

	public void refreshInventory() {
		refreshes++;
	}
}
