// Stand-in: PacketCodecs
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9135 {
	public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
		public Integer decode(ByteBuf buf) {
			int value = 0, shift = 0;
			// No five-byte limit here; Minecraft throws on a longer VarInt.
			for (byte b = -1; b < 0; shift += 7) value |= ((b = buf.readByte()) & 0x7F) << shift;
			return value;
		}

		public void encode(ByteBuf buf, Integer value) {
			for (; (value & ~0x7F) != 0; value >>>= 7) buf.writeByte(value & 0x7F | 0x80);
			buf.writeByte(value);
		}
	};
}
