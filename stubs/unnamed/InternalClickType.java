// Stand-in for the host game's inventory click type.
package unnamed;

public enum InternalClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
