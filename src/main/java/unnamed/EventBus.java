/*
 * Reaches an event type's listener list by reading its public static BUS field through reflection,
 * so listeners can be found by event class alone.
 */
package unnamed;

import dev.xdark.clientapi.event.Event;

import java.util.List;
import java.util.function.Consumer;

/**
 * Reaches the listener list behind an event type's static BUS.
 */
public final class EventBus {
	@SuppressWarnings("unchecked")
	public static <T extends Event> List<Consumer<? super T>> forEvent(Class<T> eventType) {
		try {
			return ((dev.xdark.clientapi.event.EventBus<T>) eventType.getField("BUS").get(null)).getListeners();
		} catch (ReflectiveOperationException e) {
			// A missing or unreadable BUS field becomes this exception.
			throw new IllegalArgumentException("No bus for " + eventType.getName(), e);
		}
	}

	private EventBus() {
	}
}
