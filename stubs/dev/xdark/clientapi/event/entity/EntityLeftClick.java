// Stand-in for the mod API's entity left click event.
package dev.xdark.clientapi.event.entity;

import dev.xdark.clientapi.entity.Entity;
import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface EntityLeftClick extends Event, Cancellable {
	EventBus<EntityLeftClick> BUS = new EventBus<>();

	Entity getEntity();
}
