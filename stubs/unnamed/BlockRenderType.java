// Stand-in for the host game's block render type.
package unnamed;

public enum BlockRenderType {
	INVISIBLE, MODEL
}
