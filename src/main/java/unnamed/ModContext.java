/*
 * Groups one HUD manager, one timer set and one notification manager, each made with the context
 * and never replaced.
 */
package unnamed;

public final class ModContext {
	public final HudManager hudManager = new HudManager();
	public final TimerSet timers = new TimerSet();
	private final NotificationManager notifications = new NotificationManager();

	public NotificationManager getNotifications() {
		return notifications;
	}
}
