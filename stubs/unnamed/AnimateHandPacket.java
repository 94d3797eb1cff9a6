// Stand-in for the host game's animate hand packet.
package unnamed;

public record AnimateHandPacket(Hand hand) {
}
