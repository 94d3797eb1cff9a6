// Stand-in for the mod API's entity spawn event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntitySpawn extends Event {
	EventBus<EntitySpawn> BUS = new EventBus<>();
}
