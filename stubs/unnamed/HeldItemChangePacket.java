// Stand-in for the host game's held item change packet.
package unnamed;

public record HeldItemChangePacket(int slot) {
}
