// Stand-in for the mod API's server quit event.
package dev.xdark.clientapi.event.network;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ServerQuit extends Event {
	EventBus<ServerQuit> BUS = new EventBus<>();
}
