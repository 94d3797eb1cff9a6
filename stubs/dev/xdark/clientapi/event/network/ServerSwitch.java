// Stand-in for the mod API's server switch event.
package dev.xdark.clientapi.event.network;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ServerSwitch extends Event {
	EventBus<ServerSwitch> BUS = new EventBus<>();
}
