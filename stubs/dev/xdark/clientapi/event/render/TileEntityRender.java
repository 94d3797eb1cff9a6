// Stand-in for the mod API's tile entity render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface TileEntityRender extends Event {
	EventBus<TileEntityRender> BUS = new EventBus<>();
}
