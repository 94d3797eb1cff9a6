/*
 * Makes cursor render events; every create call gives a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.CursorRender;

public final class CursorFactory {
	public static final CursorFactory INSTANCE = new CursorFactory();

	public CursorRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements CursorRender {
	}
}
