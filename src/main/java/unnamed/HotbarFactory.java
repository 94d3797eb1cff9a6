/*
 * Makes hotbar render events; every create call returns a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.HotbarRender;

public final class HotbarFactory {
	public static final HotbarFactory INSTANCE = new HotbarFactory();

	public HotbarRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements HotbarRender {
	}
}
