// Stand-in for the mod API's player list render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PlayerListRender extends Event, Cancellable {
	EventBus<PlayerListRender> BUS = new EventBus<>();
}
