/*
 * Makes health render events; every create call returns a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.HealthRender;

public final class HealthFactory {
	public static final HealthFactory INSTANCE = new HealthFactory();

	public HealthRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements HealthRender {
	}
}
