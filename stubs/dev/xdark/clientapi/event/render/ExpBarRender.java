// Stand-in for the mod API's exp bar render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ExpBarRender extends Event, Cancellable {
	EventBus<ExpBarRender> BUS = new EventBus<>();
}
