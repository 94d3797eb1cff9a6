// Stand-in for the host game's inventory action packet.
package unnamed;

public record InventoryActionPacket(int slot, SlotRef stack, boolean modify) {
}
