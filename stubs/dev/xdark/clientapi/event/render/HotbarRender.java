// Stand-in for the mod API's hotbar render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface HotbarRender extends Event, Cancellable {
	EventBus<HotbarRender> BUS = new EventBus<>();
}
