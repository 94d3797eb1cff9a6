package unnamed;

/**
 * The mods' HUD elements; none is registered until a mod adds one, so nothing is drawn.
 */
public final class HudManager {
	/**
	 * Holds no renderer itself; everything it draws with comes in as arguments.
	 */
	public void render(Minecraft minecraft, Resolution resolution, FontRenderer fontRenderer) {
	}
}
