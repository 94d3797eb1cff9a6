// Stand-in for the host game's blend factor dst.
package unnamed;

public enum BlendFactorDst {
	ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, ZERO
}
