// Stand-in for the mod API's entity despawn event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntityDespawn extends Event {
	EventBus<EntityDespawn> BUS = new EventBus<>();
}
