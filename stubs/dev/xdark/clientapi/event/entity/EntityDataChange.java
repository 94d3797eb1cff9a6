// Stand-in for the mod API's entity data change event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntityDataChange extends Event {
	EventBus<EntityDataChange> BUS = new EventBus<>();
}
