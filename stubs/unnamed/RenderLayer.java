// Stand-in for the host game's render layer.
package unnamed;

public enum RenderLayer {
	SOLID, CUTOUT, TRANSLUCENT
}
