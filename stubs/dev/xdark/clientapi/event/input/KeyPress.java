// Stand-in for the mod API's key press event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface KeyPress extends Event, Cancellable {
	EventBus<KeyPress> BUS = new EventBus<>();

	int getKey();
}
