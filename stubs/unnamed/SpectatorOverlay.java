// Stand-in for the host game's spectator hotbar and menu.
package unnamed;

public class SpectatorOverlay extends GuiBase {
	public SpectatorOverlay(Minecraft minecraft) {
	}

	public void renderSpectatorHotbar(Resolution resolution, float partialTicks) {
		RenderLog.add("spectator hotbar");
	}

	public void renderSpectatorMenu(Resolution resolution) {
		RenderLog.add("spectator menu");
	}
}
