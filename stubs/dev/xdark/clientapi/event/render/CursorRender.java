// Stand-in for the mod API's cursor render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface CursorRender extends Event, Cancellable {
	EventBus<CursorRender> BUS = new EventBus<>();
}
