// Stand-in for the mod API's window resize event.
package dev.xdark.clientapi.event.window;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface WindowResize extends Event {
	EventBus<WindowResize> BUS = new EventBus<>();
}
