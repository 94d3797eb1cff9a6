// Stand-in for the mod API's render tick post event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface RenderTickPost extends Event {
	EventBus<RenderTickPost> BUS = new EventBus<>();
}
