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

	public static void handler(DecompressorGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			DecompressOnceButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			DecompressorButtonTriggerProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CompressedUnitsIiMod.addNetworkMessage(DecompressorGuiButtonMessage.class, DecompressorGuiButtonMessage::buffer, DecompressorGuiButtonMessage::new, DecompressorGuiButtonMessage::handler);
	}
}
