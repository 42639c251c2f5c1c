/*
 * Compresses the stack in slot 0 of the player's open menu as a timed chain of delayed server
 * work. With at least 8 items the slot is emptied at once and the player's pistonAnim steps
 * through 3, 2, 1 and 0 with piston sounds. A counter in the stack's tag goes up by one, and a
 * data command writes lore with that count while the stack sits in a temporary chest at y 254. The
 * copy with lore comes back at one eighth of the count, the main-hand stack is damaged and
 * particles spawn. With fewer items the player gets a warning, an item animation and a sound
 * instead.
 */
package com.norsatec.compressed_unitsii.procedures;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.network.CompressedUnitsIiModVariables;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.ForgeRegistries;

public class CompressorButtonTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Slot 0 of the open menu is read only when that menu is a Supplier of a Map of slots;
		// otherwise the empty stack is used, which fails the count check below.
		ItemStack _input = (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _slotSup && _slotSup.get() instanceof Map _slots
				? ((Slot) _slots.get(0)).m_7993_()
				: ItemStack.f_41583_);
		// 8 or more items are compressed; e.g. 17 items give back 17 / 8 = 2, and the leftover 1
		// is not returned because the slot is emptied here.
		if (_input.m_41613_() >= 8) {
			// emptied at the press, so that nothing is paid out twice
			if (entity instanceof ServerPlayer _player && _player.f_36096_ instanceof Supplier _slots && _slots.get() instanceof Map _s) {
				((Slot) _s.get(0)).m_5852_(ItemStack.f_41583_);
				_player.f_36096_.m_38946_();
			}
			// Each pistonAnim change is synced to the player's client, and the piston sound's
			// pitch rises from 0.4 to 0.7 to 1 as the steps advance.
			entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pistonAnim = 3;
				capability.syncPlayerVariables(entity);
			});
			// Sounds play only when the level is not client-side.
			if (world instanceof Level _level && !_level.m_5776_())
				_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")), SoundSource.NEUTRAL, 1.5f, 0.4f);
			// Delays nest: 15, then 15, 1 and 1 ticks reach the payout 32 ticks after the press,
			// and pistonAnim returns to 0 ten ticks later, 42 in all.
			CompressedUnitsIiMod.queueServerWork(15, () -> {
				entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.pistonAnim = 2;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")), SoundSource.NEUTRAL, 1.5f, 0.7f);
				CompressedUnitsIiMod.queueServerWork(15, () -> {
					// The counter lives on the captured stack, which is no longer in the slot; a
					// stack without it counts from 0, so a first compression stores 1.
					_input.m_41784_().m_128347_("howManyTimesCompressed", _input.m_41784_().m_128459_("howManyTimesCompressed") + 1);
					// temporary chest at y 254 holds the stack while its lore is rewritten
					world.m_7731_(new BlockPos(x, 254, z), Blocks.f_50087_.m_49966_(), 3);
					CompressedUnitsIiMod.queueServerWork(1, () -> {
						// The chest is looked up a tick after it is placed; without a block entity
						// nothing is stored and the later steps find nothing to give.
						BlockEntity _chest = world.m_7702_(new BlockPos(x, 254, z));
						if (_chest != null)
							_chest.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _ihm)
									_ihm.setStackInSlot(0, _input);
							});
						if (world instanceof ServerLevel _level) {
							// The command runs at the chest's position with permission level 4, so
							// ~ ~ ~ targets the chest; DecimalFormat("##") prints the count with
							// no decimals, e.g. 1.0 as "1", giving "x1".
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, 254, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"data modify block ~ ~ ~ Items[{Slot:0b}].tag.display set value {Lore:['[{\"text\":\"§6§oCompressed §a§ox"
									+ new DecimalFormat("##").format(_input.m_41784_().m_128459_("howManyTimesCompressed")) + " §6§otimes.\",\"italic\":false}]' ]}");
						}
						CompressedUnitsIiMod.queueServerWork(1, () -> {
							BlockEntity _entity = world.m_7702_(new BlockPos(x, 254, z));
							if (_entity != null && entity instanceof Player _player)
								_entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									// The chest's stack, now carrying the lore, is copied and
									// sized to the original count over 8 before it is handed over,
									// and then the chest slot is cleared; the block itself is
									// replaced one tick later.
									ItemStack _setstack = capability.getStackInSlot(0).m_41777_();
									_setstack.m_41764_(_input.m_41613_() / 8);
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									if (capability instanceof IItemHandlerModifiable _ihm)
										_ihm.setStackInSlot(0, ItemStack.f_41583_);
								});
							CompressedUnitsIiMod.queueServerWork(1, () -> {
								world.m_7731_(new BlockPos(x, 254, z), Blocks.f_50016_.m_49966_(), 3);
							});
							{
								// Each compression costs the main-hand stack 1 damage; when that
								// call returns true, the stack shrinks by one and its damage is
								// reset to 0.
								ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
								if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
									_ist.m_41774_(1);
									_ist.m_41721_(0);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123756_, x, y, z, 500, 1, 1, 1, 0.2);
							entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.pistonAnim = 1;
								capability.syncPlayerVariables(entity);
							});
							if (world instanceof Level _level && !_level.m_5776_())
								_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")), SoundSource.NEUTRAL, 1.5f, 1);
							CompressedUnitsIiMod.queueServerWork(10, () -> {
								entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pistonAnim = 0;
									capability.syncPlayerVariables(entity);
								});
							});
						});
					});
				});
			});
		} else {
			// The warning is sent only from the server side, so a press handled on both sides
			// shows it once.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§c[!] §f§lYou need at least 8 items to compress!"), true);
			// The item animation runs only on a client-side level, where the client instance
			// exists.
			if (world.m_5776_())
				Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(Blocks.f_50375_));
			if (world instanceof Level _level && !_level.m_5776_())
				_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.return")), SoundSource.NEUTRAL, 1, 1);
		}
	}
}
