// Stand-in for the host game's inventory screen access.
package unnamed;

public interface InventoryScreenAccess {
}
