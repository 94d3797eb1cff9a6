package unnamed;

/**
 * Draws the queued notifications; the queue stays empty until the game posts one.
 */
public final class NotificationRenderer {
	/**
	 * partialTicks is the fraction of a game tick since the last one.
	 */
	public void render(float partialTicks) {
	}
}
