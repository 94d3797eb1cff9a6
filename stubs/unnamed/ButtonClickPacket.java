// Stand-in for the host game's button click packet.
package unnamed;

public record ButtonClickPacket(int windowId, int button) {
}
