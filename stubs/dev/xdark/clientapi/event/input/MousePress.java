// Stand-in for the mod API's mouse press event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface MousePress extends Event {
	EventBus<MousePress> BUS = new EventBus<>();
}
