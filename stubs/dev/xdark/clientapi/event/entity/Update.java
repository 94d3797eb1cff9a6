// Stand-in for the mod API's update event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface Update extends Event {
	EventBus<Update> BUS = new EventBus<>();
}
