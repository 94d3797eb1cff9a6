// Stand-in for the mod API's packet send event.
package dev.xdark.clientapi.event.network;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PacketSend extends Event {
	EventBus<PacketSend> BUS = new EventBus<>();
}
