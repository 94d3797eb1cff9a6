// Stand-in for the mod API's network helpers.
package dev.xdark.feder;

import io.netty.buffer.ByteBuf;

public final class NetUtil {
	private NetUtil() {
	}

	/**
	 * Writes seven bits a byte, low bits first, the top bit set on every byte but the last.
	 */
	public static void writeVarInt(int value, ByteBuf buf) {
		while ((value & ~0x7F) != 0) {
			buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		buf.writeByte(value);
	}
}
