/*
 * Makes armor render events, one new, uncancelled event for each create call.
 */
package unnamed;

import dev.xdark.clientapi.event.render.ArmorRender;

public final class ArmorFactory {
	public static final ArmorFactory INSTANCE = new ArmorFactory();

	public ArmorRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements ArmorRender {
	}
}
