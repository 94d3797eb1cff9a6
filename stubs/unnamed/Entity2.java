// Stand-in for the host game's entity.
package unnamed;

import dev.xdark.clientapi.entity.Entity;

public class Entity2 implements Entity {
	private static int nextId;

	final int entityId = nextId++;
	public double posX;
	public double posY;
	public double posZ;
	public float prevRotationPitch;
	public float prevRotationYaw;
	public float rotationPitch;
	public float rotationYaw;
	boolean invisible;
	boolean alive = true;

	public InteractionResult applyPlayerInteraction(EntityPlayer player, HitVec hitVec, Hand hand) {
		return InteractionResult.PASS;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public boolean isEntityAlive() {
		return alive;
	}
}
