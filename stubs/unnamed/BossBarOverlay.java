// Stand-in for the host game's boss bars: it keeps their names and draws them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BossBarOverlay extends GuiBase {
	final List<String> bars = new ArrayList<>();
	private final Minecraft minecraft;

	public BossBarOverlay(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void clearBossBars() {
		bars.clear();
	}

	public void renderBossBars() {
		for (int i = 0; i < bars.size(); i++) {
			minecraft.fontRenderer.drawStringWithShadow(bars.get(i), 100, 3 + i * 19, -1);
		}
	}
}
