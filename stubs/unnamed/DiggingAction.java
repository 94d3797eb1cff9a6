// Stand-in for the host game's digging action.
package unnamed;

public enum DiggingAction {
	ABORT_DESTROY_BLOCK, RELEASE_USE_ITEM, START_DESTROY_BLOCK, STOP_DESTROY_BLOCK
}
