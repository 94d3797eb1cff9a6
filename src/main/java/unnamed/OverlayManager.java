package unnamed;

/**
 * The mods' screen overlays; progress is null until a mod shows a progress bar.
 */
public final class OverlayManager {
	ProgressInfo progress;

	/**
	 * Callers must check for null before drawing a progress bar.
	 */
	public ProgressInfo getProgress() {
		return progress;
	}

	public void setupRender() {
	}

	public void tick() {
	}
}
