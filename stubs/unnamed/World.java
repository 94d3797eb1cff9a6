// Stand-in for the host game's world: block states in a map, air everywhere else.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
	final Map<BlockPosition, BlockState> blocks = new HashMap<>();
	final List<String> events = new ArrayList<>();
	private final WorldInfo worldInfo = new WorldInfo();
	private final Scoreboard scoreboard = new Scoreboard();
	private final WorldBorder worldBorder = new WorldBorder();

	public BlockState getBlockState(BlockPosition pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
	}

	public void setBlockState(BlockPosition pos, BlockState state) {
		blocks.put(pos, state);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}

	public WorldInfo getWorldInfo() {
		return worldInfo;
	}

	public void playEvent(int type, BlockPosition pos, int data) {
		events.add(type + " " + pos + " " + data);
	}

	/**
	 * Puts the given state in place of the block; false when the block already was that state.
	 */
	public boolean removeBlock(BlockPosition pos, BlockState replacement, int flags) {
		BlockState old = getBlockState(pos);
		blocks.put(pos, replacement);
		return old != replacement;
	}
}
