// Stand-in for the mod API's chat receive event.
package dev.xdark.clientapi.event.chat;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ChatReceive extends Event {
	EventBus<ChatReceive> BUS = new EventBus<>();
}
