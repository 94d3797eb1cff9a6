// Stand-in for the mod API's potions render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface PotionsRender extends Event, Cancellable {
	EventBus<PotionsRender> BUS = new EventBus<>();
}
