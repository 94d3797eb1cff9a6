// Stand-in for the host game's hand side.
package unnamed;

public enum HandSide {
	LEFT, RIGHT;

	public HandSide opposite() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
