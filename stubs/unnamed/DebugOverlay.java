// Stand-in for the host game's debug screen.
package unnamed;

public class DebugOverlay extends GuiBase {
	public DebugOverlay(Minecraft minecraft) {
	}

	public void renderDebugInfo(Resolution resolution) {
		RenderLog.add("debug overlay");
	}
}
