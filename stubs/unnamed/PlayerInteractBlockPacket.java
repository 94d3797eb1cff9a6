// Stand-in for the host game's player interact block packet.
package unnamed;

public record PlayerInteractBlockPacket(BlockPosition pos, Direction facing, Hand hand, float hitX, float hitY, float hitZ) {
}
