// Stand-in for the mod API's entities render post event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntitiesRenderPost extends Event {
	EventBus<EntitiesRenderPost> BUS = new EventBus<>();
}
