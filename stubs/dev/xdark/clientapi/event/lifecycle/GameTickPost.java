// Stand-in for the mod API's game tick post event.
package dev.xdark.clientapi.event.lifecycle;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface GameTickPost extends Event {
	EventBus<GameTickPost> BUS = new EventBus<>();
}
