// Stand-in for the host game's client world.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClientWorld extends World {
	final Map<BlockPosition, Integer> breakProgress = new HashMap<>();
	/** Set while the world itself takes block clicks (as a server-side handler would). */
	boolean handlesBlockClicks;
	int combinedLight = 15 << 20 | 15 << 4;

	public BlockState getBlockState(double x, double y, double z) {
		return getBlockState(new BlockPosition((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
	}

	public BlockState getBlockStateAtEntity(ClientPlayer player) {
		return getBlockState(player.posX, player.posY + player.getEyeHeight(), player.posZ);
	}

	/**
	 * The same light is returned wherever asked, unlike in the host game.
	 */
	public int getCombinedLight(double x, double y, double z, int minBlockLight) {
		return combinedLight;
	}

	public boolean handleBlockClick(ClientPlayer player, BlockPosition pos, Direction direction) {
		return handlesBlockClicks;
	}

	/**
	 * Keeps the crack stage shown on a block; a negative stage clears it.
	 */
	public void sendBlockBreakProgress(int breakerId, BlockPosition pos, int progress) {
		if (progress < 0) {
			breakProgress.remove(pos);
		} else {
			breakProgress.put(pos, progress);
		}
	}
}
