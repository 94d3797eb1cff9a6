// Stand-in for the host game's set creative slot packet.
package unnamed;

public record SetCreativeSlotPacket(int slot, GameItemStack stack) {
}
