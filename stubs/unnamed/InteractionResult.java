// Stand-in for the host game's interaction result.
package unnamed;

public enum InteractionResult {
	SUCCESS, PASS, FAIL
}
