// Stand-in for the mod API's model bakery setup event.
package dev.xdark.clientapi.event.model;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ModelBakerySetup extends Event {
	EventBus<ModelBakerySetup> BUS = new EventBus<>();
}
