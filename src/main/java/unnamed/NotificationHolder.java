package unnamed;

/**
 * One notification shown by the HUD for a number of frames.
 */
public final class NotificationHolder {
	private int framesLeft;

	public NotificationHolder(int frames) {
		this.framesLeft = frames;
	}

	public void update() {
		// Stops at zero; a holder made with zero or fewer frames is finished at once.
		if (framesLeft > 0) {
			framesLeft--;
		}
	}

	public boolean isFinished() {
		return framesLeft <= 0;
	}
}
