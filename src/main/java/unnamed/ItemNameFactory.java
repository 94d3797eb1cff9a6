/*
 * Makes item name render events; every create call gives a new event that starts uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.ItemNameRender;

public final class ItemNameFactory {
	public static final ItemNameFactory INSTANCE = new ItemNameFactory();

	public ItemNameRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements ItemNameRender {
	}
}
