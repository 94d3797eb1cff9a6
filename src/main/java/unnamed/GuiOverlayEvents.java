/*
 * Builds overlay render events as anonymous objects that capture one frame's partial ticks and
 * scaled resolution and return them unchanged, a new object per call.
 */
package unnamed;

import dev.xdark.clientapi.event.render.GuiOverlayRender;
import dev.xdark.clientapi.render.ScaledResolution;

public final class GuiOverlayEvents {
	public static GuiOverlayRender create(float partialTicks, ScaledResolution resolution) {
		return new GuiOverlayRender() {
			@Override
			public float getPartialTicks() {
				return partialTicks;
			}

			@Override
			public ScaledResolution getResolution() {
				return resolution;
			}
		};
	}

	private GuiOverlayEvents() {
	}
}
