// Stand-in for the mod API's locale population event.
package dev.xdark.clientapi.event.resource;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface LocalePopulation extends Event {
	EventBus<LocalePopulation> BUS = new EventBus<>();
}
