// Stand-in for the mod API's player sprint event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PlayerSprint extends Event {
	EventBus<PlayerSprint> BUS = new EventBus<>();
}
