/*
 * Makes vehicle health render events; every create call returns a new event that starts
 * uncancelled and can be cancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.VehicleHealthRender;

public final class VehicleHealthFactory {
	public static final VehicleHealthFactory INSTANCE = new VehicleHealthFactory();

	public VehicleHealthRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements VehicleHealthRender {
	}
}
