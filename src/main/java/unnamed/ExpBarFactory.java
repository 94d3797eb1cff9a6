/*
 * Makes experience bar render events; every create call gives a new, uncancelled event.
 */
package unnamed;

import dev.xdark.clientapi.event.render.ExpBarRender;

public final class ExpBarFactory {
	public static final ExpBarFactory INSTANCE = new ExpBarFactory();

	public ExpBarRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements ExpBarRender {
	}
}
