// Stand-in for the host game's custom payload packet.
package unnamed;

import io.netty.buffer.ByteBuf;

public record CustomPayloadPacket(String channel, ByteBuf data) {
}
