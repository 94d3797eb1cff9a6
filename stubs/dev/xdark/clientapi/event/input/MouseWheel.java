// Stand-in for the mod API's mouse wheel event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface MouseWheel extends Event {
	EventBus<MouseWheel> BUS = new EventBus<>();
}
