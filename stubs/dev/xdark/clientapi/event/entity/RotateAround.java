// Stand-in for the mod API's rotate around event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface RotateAround extends Event {
	EventBus<RotateAround> BUS = new EventBus<>();
}
