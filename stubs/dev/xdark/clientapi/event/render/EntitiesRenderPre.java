// Stand-in for the mod API's entities render pre event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntitiesRenderPre extends Event {
	EventBus<EntitiesRenderPre> BUS = new EventBus<>();
}
