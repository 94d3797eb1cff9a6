package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug lines queued by mods for the next HUD frame.
 */
public final class DebugTextBuffer {
	/**
	 * ArrayList is not synchronized; writers and the HUD reader must share one thread.
	 */
	public static final List<String> lines = new ArrayList<>();

	private DebugTextBuffer() {
	}
}
