// Stand-in for the mod API's game quit event.
package dev.xdark.clientapi.event.lifecycle;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface GameQuit extends Event {
	EventBus<GameQuit> BUS = new EventBus<>();
}
