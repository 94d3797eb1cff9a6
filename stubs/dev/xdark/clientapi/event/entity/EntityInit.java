// Stand-in for the mod API's entity init event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntityInit extends Event {
	EventBus<EntityInit> BUS = new EventBus<>();
}
