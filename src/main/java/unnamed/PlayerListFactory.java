/*
 * Makes player list render events; every create call returns a new event, and each one starts
 * uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.PlayerListRender;

public final class PlayerListFactory {
	public static final PlayerListFactory INSTANCE = new PlayerListFactory();

	public PlayerListRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements PlayerListRender {
	}
}
