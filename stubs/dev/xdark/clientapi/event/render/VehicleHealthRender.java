// Stand-in for the mod API's vehicle health render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface VehicleHealthRender extends Event, Cancellable {
	EventBus<VehicleHealthRender> BUS = new EventBus<>();
}
