// Stand-in for the host game's ray trace result.
package unnamed;

import dev.xdark.clientapi.math.RayTraceResult;

public class HitResult implements RayTraceResult {
	public HitVec hitVec;
	public HitType typeOfHit;
	private final BlockPosition blockPos;

	public HitResult(HitType typeOfHit, HitVec hitVec, BlockPosition blockPos) {
		this.typeOfHit = typeOfHit;
		this.hitVec = hitVec;
		this.blockPos = blockPos;
	}

	public BlockPosition getBlockPos() {
		return blockPos;
	}
}
