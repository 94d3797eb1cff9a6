/*
 * Makes air bar render events; each create call returns a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.AirBarRender;

public final class AirBarFactory {
	public static final AirBarFactory INSTANCE = new AirBarFactory();

	public AirBarRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements AirBarRender {
	}
}
