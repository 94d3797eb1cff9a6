// Stand-in for the host game's chat message packet.
package unnamed;

public record ChatMessagePacket(String message) {
}
