// Stand-in for the mod API's orient camera event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface OrientCamera extends Event {
	EventBus<OrientCamera> BUS = new EventBus<>();
}
