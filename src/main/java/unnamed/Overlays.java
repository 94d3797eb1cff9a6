/*
 * One shared instance owning a single overlay manager for its whole lifetime.
 */
package unnamed;

public final class Overlays {
	public static final Overlays instance = new Overlays();

	private final OverlayManager manager = new OverlayManager();

	public OverlayManager getManager() {
		return manager;
	}
}
