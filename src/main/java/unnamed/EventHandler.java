package unnamed;

import dev.xdark.clientapi.event.Event;

import java.util.function.Consumer;

/**
 * The client's own listener for one event type, registered ahead of every mod listener.
 */
public final class EventHandler<T extends Event> implements Consumer<T> {
	/**
	 * Fixed per instance, so each event type needs its own handler.
	 */
	private final Class<T> eventType;

	public EventHandler(Class<T> eventType) {
		this.eventType = eventType;
	}

	@Override
	public void accept(T event) {
	}
}
