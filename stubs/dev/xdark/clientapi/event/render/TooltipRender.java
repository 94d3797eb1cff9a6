// Stand-in for the mod API's tooltip render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface TooltipRender extends Event {
	EventBus<TooltipRender> BUS = new EventBus<>();
}
