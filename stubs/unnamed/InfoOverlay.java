// Stand-in for the host game's info overlay.
package unnamed;

public class InfoOverlay {
	public InfoOverlay(Minecraft minecraft) {
	}

	public void renderInfo() {
		RenderLog.add("info overlay");
	}
}
