// Stand-in for the mod API's hunger render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface HungerRender extends Event, Cancellable {
	EventBus<HungerRender> BUS = new EventBus<>();
}
