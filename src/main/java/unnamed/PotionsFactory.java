/*
 * Makes potion render events; every create call returns a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.PotionsRender;

public final class PotionsFactory {
	public static final PotionsFactory INSTANCE = new PotionsFactory();

	public PotionsRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements PotionsRender {
	}
}
