// Stand-in for the mod API's block layer render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface BlockLayerRender extends Event {
	EventBus<BlockLayerRender> BUS = new EventBus<>();
}
