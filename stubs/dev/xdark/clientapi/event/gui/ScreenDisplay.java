// Stand-in for the mod API's screen display event.
package dev.xdark.clientapi.event.gui;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ScreenDisplay extends Event {
	EventBus<ScreenDisplay> BUS = new EventBus<>();
}
