// Stand-in for the host game's blend factor src.
package unnamed;

public enum BlendFactorSrc {
	ONE, ONE_MINUS_DST_COLOR, SRC_ALPHA, ZERO
}
