// Stand-in for the mod API's plugin message event.
package dev.xdark.clientapi.event.network;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PluginMessage extends Event {
	EventBus<PluginMessage> BUS = new EventBus<>();
}
