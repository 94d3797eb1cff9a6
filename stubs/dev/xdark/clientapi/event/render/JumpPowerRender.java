// Stand-in for the mod API's jump power render event.
package dev.xdark.clientapi.event.render;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface JumpPowerRender extends Event, Cancellable {
	EventBus<JumpPowerRender> BUS = new EventBus<>();
}
