// Stand-in for the mod API's living update event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface LivingUpdate extends Event {
	EventBus<LivingUpdate> BUS = new EventBus<>();
}
