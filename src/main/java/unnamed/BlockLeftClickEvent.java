/*
 * Carries the block position and the clicked face of a left click in a cancellable event. Both are
 * fixed when it is built and returned unchanged.
 */
package unnamed;

import dev.xdark.clientapi.event.block.BlockLeftClick;
import dev.xdark.clientapi.math.BlockPos;
import dev.xdark.clientapi.util.EnumFacing;

public final class BlockLeftClickEvent extends CancellableEvent implements BlockLeftClick {
	private final BlockPos pos;
	private final EnumFacing facing;

	public BlockLeftClickEvent(BlockPos pos, EnumFacing facing) {
		this.pos = pos;
		this.facing = facing;
	}

	@Override
	public BlockPos getPos() {
		return pos;
	}

	@Override
	public EnumFacing getFacing() {
		return facing;
	}
}
