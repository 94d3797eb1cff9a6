// Stand-in for the mod API's window click event.
package dev.xdark.clientapi.event.inventory;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;
import dev.xdark.clientapi.inventory.ClickType;

public interface WindowClick extends Event, Cancellable {
	EventBus<WindowClick> BUS = new EventBus<>();

	int getWindowId();

	int getSlot();

	int getButton();

	ClickType getClickType();
}
