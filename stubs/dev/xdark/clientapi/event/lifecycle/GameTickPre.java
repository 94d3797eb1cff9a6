// Stand-in for the mod API's game tick pre event.
package dev.xdark.clientapi.event.lifecycle;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface GameTickPre extends Event {
	EventBus<GameTickPre> BUS = new EventBus<>();
}
