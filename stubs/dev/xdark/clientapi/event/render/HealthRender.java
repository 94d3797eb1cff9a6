// Stand-in for the mod API's health render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface HealthRender extends Event, Cancellable {
	EventBus<HealthRender> BUS = new EventBus<>();
}
