// Stand-in for the host game's player digging packet.
package unnamed;

public record PlayerDiggingPacket(DiggingAction action, BlockPosition pos, Direction facing) {
}
