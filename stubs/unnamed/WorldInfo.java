// Stand-in for the host game's world info.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class WorldInfo {
	final Set<BlockPosition> protectedBlocks = new HashSet<>();
	boolean hardcore;

	public boolean isBlockModifiable(BlockPosition pos) {
		return !protectedBlocks.contains(pos);
	}

	public boolean isHardcore() {
		return hardcore;
	}
}
