// Stand-in for the host game's scaled screen size.
package unnamed;

import dev.xdark.clientapi.render.ScaledResolution;

public class Resolution implements ScaledResolution {
	private final int width;
	private final int height;

	/**
	 * Fixed size here; the game's scales from the window.
	 */
	public Resolution(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getScaledHeight() {
		return height;
	}

	public int getScaledWidth() {
		return width;
	}
}
