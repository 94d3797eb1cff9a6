/*
 * A right click with the given hand; listeners answer through the ActionResult on the ResultEvent
 * base.
 */
package unnamed;

import dev.xdark.clientapi.event.input.RightClick;
import dev.xdark.clientapi.util.EnumHand;

public final class RightClickEvent extends ResultEvent implements RightClick {
	private final EnumHand hand;

	public RightClickEvent(EnumHand hand) {
		this.hand = hand;
	}

	@Override
	public EnumHand getHand() {
		return hand;
	}
}
