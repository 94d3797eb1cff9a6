// Stand-in for the mod API's player jump event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PlayerJump extends Event {
	EventBus<PlayerJump> BUS = new EventBus<>();
}
