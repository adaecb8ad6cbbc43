// Stand-in: PayloadTypeRegistry
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry {
	private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
	final Map<class_8710.class_9154<?>, class_9139<? super ByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playS2C() { return PLAY_S2C; }
	/**
	 * A repeated id overwrites here; Fabric throws.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) { codecs.put(id, codec); }
}
