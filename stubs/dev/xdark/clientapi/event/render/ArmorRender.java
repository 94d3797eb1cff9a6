// Stand-in for the mod API's armor render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ArmorRender extends Event, Cancellable {
	EventBus<ArmorRender> BUS = new EventBus<>();
}
