// Stand-in for the mod API's key binding change state event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface KeyBindingChangeState extends Event {
	EventBus<KeyBindingChangeState> BUS = new EventBus<>();
}
