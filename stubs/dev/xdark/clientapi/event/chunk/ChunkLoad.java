// Stand-in for the mod API's chunk load event.
package dev.xdark.clientapi.event.chunk;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ChunkLoad extends Event {
	EventBus<ChunkLoad> BUS = new EventBus<>();
}
