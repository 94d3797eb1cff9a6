/*
 * Holds the HUD hidden flag; only package code can set it.
 */
package unnamed;

public final class HudSettings {
	boolean hidden;

	public boolean isHidden() {
		return hidden;
	}
}
