// Stand-in for the mod API's item name render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ItemNameRender extends Event, Cancellable {
	EventBus<ItemNameRender> BUS = new EventBus<>();
}
