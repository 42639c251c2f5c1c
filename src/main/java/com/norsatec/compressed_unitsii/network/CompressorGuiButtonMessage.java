/*
 * Carries a compressor screen button press from client to server as four ints: the button id and a
 * block position. The handler queues handleButtonAction on the server thread with the sending
 * player. That method ignores presses more than 8 blocks from the player and runs
 * CompressorButtonTriggerProcedure for button 0. The message registers itself on the shared
 * channel during common setup.
 */
package com.norsatec.compressed_unitsii.network;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.procedures.CompressorButtonTriggerProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CompressorGuiButtonMessage {
	/**
	 * Protected so the decompressor message reuses these fields and the same four-int format.
	 */
	protected final int buttonID, x, y, z;

	public CompressorGuiButtonMessage(FriendlyByteBuf buffer) {
		// Fields are read in the order buffer writes them: button id, then x, y, z.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CompressorGuiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CompressorGuiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CompressorGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is the server player who pressed; the work is queued so the action runs on
		// the server's main thread rather than the network thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * The distance check compares a squared distance with 64, so only positions within 8 blocks
	 * pass; e.g. a position 5000 blocks away along z gives 25,000,000 and is ignored. Ids other
	 * than 0 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// only near the player
		if (entity.m_20275_(x, y, z) > 64)
			return;
		if (buttonID == 0) {
			CompressorButtonTriggerProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup like the other messages, so its id depends on their
		// registration order.
		CompressedUnitsIiMod.addNetworkMessage(CompressorGuiButtonMessage.class, CompressorGuiButtonMessage::buffer, CompressorGuiButtonMessage::new, CompressorGuiButtonMessage::handler);
	}
}
