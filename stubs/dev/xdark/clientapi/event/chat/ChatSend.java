// Stand-in for the mod API's chat send event.
package dev.xdark.clientapi.event.chat;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ChatSend extends Event {
	EventBus<ChatSend> BUS = new EventBus<>();
}
