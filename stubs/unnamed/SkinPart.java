// Stand-in for the host game's skin part.
package unnamed;

public enum SkinPart {
	CAPE, JACKET, HAT
}
