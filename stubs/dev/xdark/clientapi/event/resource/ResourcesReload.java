// Stand-in for the mod API's resources reload event.
package dev.xdark.clientapi.event.resource;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ResourcesReload extends Event {
	EventBus<ResourcesReload> BUS = new EventBus<>();
}
