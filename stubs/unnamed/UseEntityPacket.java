// Stand-in for the host game's use entity packet: an attack, an interaction, or an interaction at a point.
package unnamed;

public record UseEntityPacket(Entity2 target, Hand hand, HitVec hitVec) {
	public UseEntityPacket(Entity2 target) {
		this(target, null, null);
	}

	public UseEntityPacket(Entity2 target, Hand hand) {
		this(target, hand, null);
	}
}
