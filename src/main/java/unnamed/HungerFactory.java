/*
 * Makes hunger render events; every create call returns a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.HungerRender;

public final class HungerFactory {
	public static final HungerFactory INSTANCE = new HungerFactory();

	public HungerRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements HungerRender {
	}
}
