// Stand-in for the mod API's name template render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface NameTemplateRender extends Event {
	EventBus<NameTemplateRender> BUS = new EventBus<>();
}
