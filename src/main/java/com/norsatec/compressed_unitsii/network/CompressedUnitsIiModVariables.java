/*
 * Gives every Player entity one PlayerVariables object through a Forge capability and copies its
 * two doubles from the server to that player's client. The capability type is registered on the
 * mod bus, a provider is attached when a player entity is created, and the sync message is
 * registered on the shared channel at common setup. Server code changes the fields and calls
 * syncPlayerVariables. The packet is encoded with buffer and decoded by the buffer constructor.
 * handler then writes the values into the client player's own copy.
 */
package com.norsatec.compressed_unitsii.network;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.*;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CompressedUnitsIiModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registered during common setup, so this message's id depends on the order of the other
		// addNetworkMessage calls.
		CompressedUnitsIiMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("compressed_units_ii", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always yields this same object, so values written through getCapability
		 * persist on the player.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Capabilities are compared by identity; any other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		/**
		 * Set to 3, 2, 1 and then 0 during a compression; 0 means idle, and the decompressor
		 * message refuses presses while it is not 0.
		 */
		public double pistonAnim = 0;
		public double howManyGoDown = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sends nothing when called on the client or for a non-server entity; otherwise this
			// object's current values go to that one player.
			if (entity instanceof ServerPlayer serverPlayer)
				CompressedUnitsIiMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Reads the two doubles in the order buffer writes them; changing one order without
			// the other swaps the values.
			this.data.pistonAnim = buffer.readDouble();
			this.data.howManyGoDown = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Keeps the live object, so its values are read only when the packet is encoded.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.data.pistonAnim);
			buffer.writeDouble(message.data.howManyGoDown);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the client's main thread; if the local player lacks the capability, the
				// values go into a throwaway object and are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.pistonAnim = message.data.pistonAnim;
				variables.howManyGoDown = message.data.howManyGoDown;
			});
			context.setPacketHandled(true);
		}
	}
}
