// Stand-in for the host game's inventory screen.
package unnamed;

public class InventoryScreen {
	public static ResourceTexture POTION_ICONS = new ResourceTexture("textures/gui/container/inventory.png");
}
