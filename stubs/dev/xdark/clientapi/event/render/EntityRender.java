// Stand-in for the mod API's entity render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntityRender extends Event {
	EventBus<EntityRender> BUS = new EventBus<>();
}
