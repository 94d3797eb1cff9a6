/*
 * Owns one notification renderer, made with the manager and returned by getRenderer.
 */
package unnamed;

public final class NotificationManager {
	private final NotificationRenderer renderer = new NotificationRenderer();

	public NotificationRenderer getRenderer() {
		return renderer;
	}
}
