// Stand-in for the mod API's render tick pre event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface RenderTickPre extends Event {
	EventBus<RenderTickPre> BUS = new EventBus<>();
}
