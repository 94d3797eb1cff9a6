// Stand-in for the host game's item use action.
package unnamed;

public enum UseAction {
	NONE, EAT, DRINK, BLOCK, BOW
}
