// Stand-in: ServerPlayNetworking, to the one client
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
	public static void send(class_3222 player, class_8710 payload) {
		var codec = (class_9139<ByteBuf, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
		ByteBuf buf = Unpooled.buffer();
		codec.encode(buf, payload);
		var receiver = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) ClientPlayNetworking.RECEIVERS.get(payload.method_56479());
		// Delivers to the client receiver at once, with no connection.
		receiver.receive(codec.decode(buf), class_310::method_1551);
	}
}
