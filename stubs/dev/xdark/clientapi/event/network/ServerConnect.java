// Stand-in for the mod API's server connect event.
package dev.xdark.clientapi.event.network;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ServerConnect extends Event {
	EventBus<ServerConnect> BUS = new EventBus<>();
}
