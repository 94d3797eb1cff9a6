// Stand-in for the mod API's travel event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface Travel extends Event {
	EventBus<Travel> BUS = new EventBus<>();
}
