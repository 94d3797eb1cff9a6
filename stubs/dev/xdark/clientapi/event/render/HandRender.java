// Stand-in for the mod API's hand render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface HandRender extends Event {
	EventBus<HandRender> BUS = new EventBus<>();
}
