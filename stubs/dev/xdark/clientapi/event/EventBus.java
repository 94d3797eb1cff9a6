// Stand-in for the mod API's event bus.
package dev.xdark.clientapi.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus<E extends Event> {
	private final List<Consumer<? super E>> listeners = new CopyOnWriteArrayList<>();

	/**
	 * The live listener list, walked in order by fire.
	 */
	public List<Consumer<? super E>> getListeners() {
		return listeners;
	}

	public E fire(E event) {
		for (Consumer<? super E> listener : listeners) {
			listener.accept(event);
		}
		return event;
	}

	public void fireAndForget(E event) {
		fire(event);
	}
}
