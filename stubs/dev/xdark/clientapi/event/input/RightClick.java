// Stand-in for the mod API's right click event.
package dev.xdark.clientapi.event.input;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;
import dev.xdark.clientapi.util.ActionResult;
import dev.xdark.clientapi.util.EnumHand;

public interface RightClick extends Event {
	EventBus<RightClick> BUS = new EventBus<>();

	EnumHand getHand();

	ActionResult getResult();

	void setResult(ActionResult result);
}
