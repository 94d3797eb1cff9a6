// Stand-in for the mod API's entity sleeping rotate event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntitySleepingRotate extends Event {
	EventBus<EntitySleepingRotate> BUS = new EventBus<>();
}
