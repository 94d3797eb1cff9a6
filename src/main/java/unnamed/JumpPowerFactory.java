/*
 * Makes jump power render events; every create call returns a new event, and each starts
 * uncancelled.
 */
package unnamed;

import dev.xdark.clientapi.event.render.JumpPowerRender;

public final class JumpPowerFactory {
	public static final JumpPowerFactory INSTANCE = new JumpPowerFactory();

	public JumpPowerRender create() {
		return new Render();
	}

	private static final class Render extends CancellableEvent implements JumpPowerRender {
	}
}
