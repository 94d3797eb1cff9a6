// Stand-in for the host game's hand.
package unnamed;

public enum Hand {
	MAIN_HAND, OFF_HAND
}
