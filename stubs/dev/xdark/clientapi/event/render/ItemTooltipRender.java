// Stand-in for the mod API's item tooltip render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ItemTooltipRender extends Event {
	EventBus<ItemTooltipRender> BUS = new EventBus<>();
}
