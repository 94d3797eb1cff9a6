// Stand-in for the mod API's gui overlay render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;
import dev.xdark.clientapi.render.ScaledResolution;

public interface GuiOverlayRender extends Event {
	EventBus<GuiOverlayRender> BUS = new EventBus<>();

	float getPartialTicks();

	ScaledResolution getResolution();
}
