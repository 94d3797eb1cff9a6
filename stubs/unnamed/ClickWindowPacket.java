// Stand-in for the host game's click window packet.
package unnamed;

public record ClickWindowPacket(int windowId, int slotId, int button, InternalClickType type, GameItemStack stack, short transactionId) {
}
