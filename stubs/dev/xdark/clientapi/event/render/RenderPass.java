// Stand-in for the mod API's render pass event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface RenderPass extends Event {
	EventBus<RenderPass> BUS = new EventBus<>();
}
