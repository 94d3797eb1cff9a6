// Stand-in for the mod API's inventory click type.
package dev.xdark.clientapi.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
