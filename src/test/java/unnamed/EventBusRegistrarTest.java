/*
 * Checks that building a client registers exactly one EventHandler first in the listener list of
 * every listed event type. It then checks that injectBus replaces the HotbarRender handler with a
 * new one. The new handler is placed ahead of a listener added earlier, and a fired event still
 * reaches that listener. The registrar map and all buses are global, so the finally block restores
 * the saved map and every saved list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.render.HotbarRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class EventBusRegistrarTest {
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void startUpPutsOneHandlerFirstForEveryListedEvent() {
		new Minecraft();
		// The map is copied because injectBus below replaces the handlers in it.
		Map<Class<? extends Event>, EventHandler<?>> registered = new HashMap<>(EventBusRegistrar.INSTANCE_LIST);
		// the 70 registerEvent lines of injectBus
		assertEquals(70, registered.size());
		Map<Class<? extends Event>, List<Consumer>> lists = new HashMap<>();
		registered.forEach((type, handler) -> {
			List<Consumer> listeners = (List) EventBus.forEvent(type);
			assertSame(handler, listeners.get(0), type.getName());
			assertEquals(1, listeners.stream().filter(EventHandler.class::isInstance).count(), type.getName());
			lists.put(type, new ArrayList<>(listeners));
		});

		// a mod listener that is there before the bus is injected
		List<Event> seen = new ArrayList<>();
		// Added before injection to show that the new handler still goes in front of it.
		Consumer<HotbarRender> early = seen::add;
		HotbarRender.BUS.getListeners().add(early);
		ClientProfiler.lastEnded = null;
		try {
			EventBusRegistrar.injectBus();
			assertEquals("Bus injection", ClientProfiler.lastEnded);
			assertTrue(ClientProfiler.openSections.isEmpty());

			EventHandler<?> handler = EventBusRegistrar.INSTANCE_LIST.get(HotbarRender.class);
			assertNotSame(registered.get(HotbarRender.class), handler);
			List<?> listeners = HotbarRender.BUS.getListeners();
			assertSame(handler, listeners.get(0));
			assertTrue(listeners.indexOf(handler) < listeners.indexOf(early));
			// fire walks the list from the handler on, and the event goes on to the mod listener
			HotbarRender event = HotbarRender.BUS.fire(HotbarFactory.INSTANCE.create());
			assertEquals(List.of(event), seen);
		} finally {
			// Puts back the startup handlers and listener lists so later tests see the same state.
			EventBusRegistrar.INSTANCE_LIST.putAll(registered);
			lists.forEach((type, saved) -> {
				List<Consumer> listeners = (List) EventBus.forEvent(type);
				listeners.clear();
				listeners.addAll(saved);
			});
		}
	}
}
