/*
 * Carries one int entity id from server to client to mark a sheared enderman. TYPE ties it to
 * EnderMod.SHEARED_PACKET, and CODEC reads and writes only that int.
 */
package com.example.endermod;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShearedPayload(int entityId) implements class_8710 {
	public static final class_8710.class_9154<ShearedPayload> TYPE = new class_8710.class_9154<>(EnderMod.SHEARED_PACKET);

	public static final class_9139<ByteBuf, ShearedPayload> CODEC = class_9139.method_56434(
			class_9135.field_48550, ShearedPayload::entityId, ShearedPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
