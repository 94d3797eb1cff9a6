// Stand-in for the host game's screen effect overlay.
package unnamed;

public class EffectOverlay extends GuiBase {
	public EffectOverlay(Minecraft minecraft) {
	}

	public void renderEffectsOverlay(Resolution resolution) {
		RenderLog.add("effects overlay");
	}
}
