// Stand-in for the mod API's text paste event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;

public interface TextPaste extends Event {
	EventBus<TextPaste> BUS = new EventBus<>();
}
