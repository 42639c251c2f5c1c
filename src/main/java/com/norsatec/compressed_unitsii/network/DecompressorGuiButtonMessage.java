/*
 * Carries decompressor screen button presses in the same four-int format as
 * CompressorGuiButtonMessage, which it inherits, but under its own channel id and handler. Presses
 * are ignored when farther than 8 blocks away or while the sender's pistonAnim is not 0. Button 0
 * runs DecompressOnceButtonProcedure and button 1 runs DecompressorButtonTriggerProcedure.
 */
package com.norsatec.compressed_unitsii.network;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.procedures.*;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DecompressorGuiButtonMessage extends CompressorGuiButtonMessage {
	public DecompressorGuiButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public DecompressorGuiButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Hides the parent's handler; the call inside resolves to this class's handleButtonAction, so
	 * decompressor packets never reach the compressor procedure.
	 */
	public static void handler(DecompressorGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * A player without the capability falls back to a fresh PlayerVariables whose pistonAnim is 0,
	 * so the press is not blocked; ids other than 0 and 1 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// only near the player, not while the piston moves
		if (entity.m_20275_(x, y, z) > 64 || entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CompressedUnitsIiModVariables.PlayerVariables()).pistonAnim != 0)
			return;
		if (buttonID == 0) {
			DecompressOnceButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			DecompressorButtonTriggerProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered separately from the parent so it gets its own id; encoding and decoding reuse
		// the inherited buffer method and constructor.
		CompressedUnitsIiMod.addNetworkMessage(DecompressorGuiButtonMessage.class, DecompressorGuiButtonMessage::buffer, DecompressorGuiButtonMessage::new, DecompressorGuiButtonMessage::handler);
	}
}
