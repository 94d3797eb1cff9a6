// Stand-in for the mod API's debug overlay render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface DebugOverlayRender extends Event {
	EventBus<DebugOverlayRender> BUS = new EventBus<>();
}
