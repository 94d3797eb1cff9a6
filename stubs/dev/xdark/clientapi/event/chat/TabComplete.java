// Stand-in for the mod API's tab complete event.
package dev.xdark.clientapi.event.chat;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface TabComplete extends Event {
	EventBus<TabComplete> BUS = new EventBus<>();
}
