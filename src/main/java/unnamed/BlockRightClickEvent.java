/*
 * Describes a right click on a block: its position, the clicked face, the hit vector and the hand
 * used. As a ResultEvent it carries a settable ActionResult, not a cancel flag. The four values
 * are set once in the constructor and only read after that.
 */
package unnamed;

import dev.xdark.clientapi.event.block.BlockRightClick;
import dev.xdark.clientapi.math.BlockPos;
import dev.xdark.clientapi.math.Vec3d;
import dev.xdark.clientapi.util.EnumFacing;
import dev.xdark.clientapi.util.EnumHand;

public final class BlockRightClickEvent extends ResultEvent implements BlockRightClick {
	private final BlockPos pos;
	private final EnumFacing facing;
	private final Vec3d hitVec;
	private final EnumHand hand;

	public BlockRightClickEvent(BlockPos pos, EnumFacing facing, Vec3d hitVec, EnumHand hand) {
		this.pos = pos;
		this.facing = facing;
		this.hitVec = hitVec;
		this.hand = hand;
	}

	@Override
	public BlockPos getPos() {
		return pos;
	}

	@Override
	public EnumFacing getFacing() {
		return facing;
	}

	@Override
	public Vec3d getHitVec() {
		return hitVec;
	}

	@Override
	public EnumHand getHand() {
		return hand;
	}
}
