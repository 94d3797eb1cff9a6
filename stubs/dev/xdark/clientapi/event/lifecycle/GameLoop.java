// Stand-in for the mod API's game loop event.
package dev.xdark.clientapi.event.lifecycle;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface GameLoop extends Event {
	EventBus<GameLoop> BUS = new EventBus<>();
}
