// Stand-in for the mod API's air bar render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface AirBarRender extends Event, Cancellable {
	EventBus<AirBarRender> BUS = new EventBus<>();
}
