/*
 * Two HUD operations: draw the pumpkin blur, and set HUD hiding.
 */
package unnamed;

public interface HudRenderer {
	void renderPumpkinBlur(Resolution resolution);

	void setHudHidden(boolean hudHidden);
}
