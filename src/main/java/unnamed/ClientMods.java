/*
 * Holds one shared client mods object whose HUD settings are made with it.
 */
package unnamed;

public final class ClientMods {
	private static final ClientMods INSTANCE = new ClientMods();

	public final HudSettings hudSettings = new HudSettings();

	public static ClientMods getInstance() {
		return INSTANCE;
	}
}
