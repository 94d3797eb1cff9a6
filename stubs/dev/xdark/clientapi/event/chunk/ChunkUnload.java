// Stand-in for the mod API's chunk unload event.
package dev.xdark.clientapi.event.chunk;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface ChunkUnload extends Event {
	EventBus<ChunkUnload> BUS = new EventBus<>();
}
