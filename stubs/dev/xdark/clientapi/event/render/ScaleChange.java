// Stand-in for the mod API's scale change event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ScaleChange extends Event {
	EventBus<ScaleChange> BUS = new EventBus<>();
}
