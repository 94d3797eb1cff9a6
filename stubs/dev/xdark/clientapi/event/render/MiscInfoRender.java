// Stand-in for the mod API's misc info render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface MiscInfoRender extends Event {
	EventBus<MiscInfoRender> BUS = new EventBus<>();
}
