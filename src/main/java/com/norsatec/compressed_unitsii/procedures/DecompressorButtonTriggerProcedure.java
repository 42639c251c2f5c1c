/*
 * Runs when a decompress button is pressed. If the stack in slot 0 of the player's open modded
 * menu has a howManyTimesCompressed value of at least 1, it plays a staged piston animation and
 * gives the player count × 8 × that value of the stack's item; otherwise it shows a warning. The
 * stages are nested queueServerWork callbacks, each scheduling the next. The pistonAnim player
 * variable steps 3, 2, 1, 0 and is synced after each change. A helper block placed at height 254
 * above the given x and z serves as a scratch container between stages, so the stages depend on
 * running in order and the block is replaced near the end.
 */
package com.norsatec.compressed_unitsii.procedures;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.network.CompressedUnitsIiModVariables;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class DecompressorButtonTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The level is read from the tag of the stack in slot 0 of the open menu. When the entity
		// is not a server player, or the menu doesn't expose its slots as a Supplier of a Map, the
		// empty stack's tag is read instead.
		if (((entity instanceof ServerPlayer _plr
				? ((_plr.f_36096_ instanceof Supplier _mi && _mi.get() instanceof Map _mmi) ? ((Slot) _mmi.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("howManyTimesCompressed")
				: ItemStack.f_41583_.m_41784_().m_128459_("howManyTimesCompressed")) >= 1)) {
			{
				// Stage 3 of the piston animation; across the three sound stages the pitch rises
				// 0.4, 0.7, then 1.
				double _setval = 3;
				entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.pistonAnim = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Depending on which side this level is on, one branch plays the sound at the block
			// position for the level and the other plays it locally at the raw coordinates.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")),
							SoundSource.NEUTRAL, 1.5f, 0.4f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")), SoundSource.NEUTRAL, 1.5f,
							0.4f, false);
				}
			}
			// Each callback is queued from inside the previous one, so delays add up: 15, 15, 1,
			// 1, and then 1 and 10 queued from the same callback.
			CompressedUnitsIiMod.queueServerWork(15, () -> {
				{
					double _setval = 2;
					entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.pistonAnim = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")),
								SoundSource.NEUTRAL, 1.5f, 0.7f);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")), SoundSource.NEUTRAL, 1.5f,
								0.7f, false);
					}
				}
				CompressedUnitsIiMod.queueServerWork(15, () -> {
					{
						// The level is stored in howManyGoDown because the give command later
						// reads it from the player variables, not from the stack.
						double _setval = (entity instanceof ServerPlayer _plr
								? ((_plr.f_36096_ instanceof Supplier _mi && _mi.get() instanceof Map _mmi) ? ((Slot) _mmi.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("howManyTimesCompressed")
								: ItemStack.f_41583_.m_41784_().m_128459_("howManyTimesCompressed"));
						entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.howManyGoDown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// temporary container used to read back the item's registry id
					world.m_7731_(new BlockPos(x, 254, z), Blocks.f_50087_.m_49966_(), 3);
					// The copy runs in a later callback than the block placement; if no block
					// entity is found at the helper position, nothing is copied.
					CompressedUnitsIiMod.queueServerWork(1, () -> {
						{
							BlockEntity _ent = world.m_7702_(new BlockPos(x, 254, z));
							if (_ent != null) {
								int _sltid = 0;
								ItemStack _setstack = (entity instanceof ServerPlayer _plr ? ((_plr.f_36096_ instanceof Supplier _mi && _mi.get() instanceof Map _mmi) ? ((Slot) _mmi.get(0)).m_7993_() : ItemStack.f_41583_)
										: ItemStack.f_41583_);
								// The count is set to the count read from slot 0, or 0 when the
								// slots can't be reached. The stack then goes into slot 0 of the
								// scratch container, but only if its handler is modifiable.
								_setstack.m_41764_(new Object() {
									public int getAmount(int sltid) {
										if (entity instanceof ServerPlayer _plr) {
											if (_plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
												ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
												if (stack != null)
													return stack.m_41613_();
											}
										}
										return 0;
									}
								}.getAmount(0));
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									if (capability instanceof IItemHandlerModifiable _ihm)
										_ihm.setStackInSlot(_sltid, _setstack);
								});
							}
						}
						CompressedUnitsIiMod.queueServerWork(1, () -> {
							{
								Entity _ent = entity;
								// Runs only off the client and when the entity has a server. The
								// command source has permission level 4 and uses the entity's
								// position, rotation, name and level.
								if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel _slvl ? _slvl : null, 4,
													_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
											"give @s " + Registry.f_122827_.m_7981_((new Object() {
												public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
													AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
													BlockEntity _ent = world.m_7702_(pos);
													if (_ent != null)
														_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
													return _retval.get();
												}
											}.getItemStack(world, new BlockPos(x, 254, z), 0)).m_41720_()).toString() + " "
													+ new DecimalFormat("##").format((new Object() {
														public int getAmount(int sltid) {
															if (entity instanceof ServerPlayer _plr) {
																if (_plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
																	ItemStack stack = ((Slot) _slots.get(sltid)).m_7993_();
																	if (stack != null)
																		return stack.m_41613_();
																}
															}
															return 0;
														}
													}.getAmount(0) * 8 * (entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new CompressedUnitsIiModVariables.PlayerVariables())).howManyGoDown)));
								}
							}
							{
								// The scratch slot is set to empty right after the give, so it no
								// longer holds the copied stack when the block is replaced in the
								// next callback.
								BlockEntity _ent = world.m_7702_(new BlockPos(x, 254, z));
								if (_ent != null) {
									int _sltid = 0;
									ItemStack _setstack = ItemStack.f_41583_;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _ihm)
											_ihm.setStackInSlot(_sltid, _setstack);
									});
								}
							}
							CompressedUnitsIiMod.queueServerWork(1, () -> {
								// Replaces the helper block, then sets menu slot 0 (the input that
								// was decompressed) to the empty stack and pushes the menu change
								// so it is seen.
								world.m_7731_(new BlockPos(x, 254, z), Blocks.f_50016_.m_49966_(), 3);
								if (entity instanceof ServerPlayer _player) {
									AbstractContainerMenu _menu = _player.f_36096_;
									if (_menu instanceof Supplier _moddedMenu) {
										Object _obj = _moddedMenu.get();
										if (_obj instanceof Map _slots) {
											((Slot) _slots.get(0)).m_5852_(ItemStack.f_41583_);
											_player.f_36096_.m_38946_();
										}
									}
								}
							});
							// The stack comes from the living entity, or is the empty stack
							// otherwise. When the check with amount 1 and a fresh random source
							// returns true, the stack is reduced by one and its value is set back
							// to 0.
							ItemStack _ist = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
							if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
								_ist.m_41774_(1);
								_ist.m_41721_(0);
							}
							// Spawns 500 particles spread by 1 on each axis at speed 0.2, but only
							// when the level is a ServerLevel.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123756_, x, y, z, 500, 1, 1, 1, 0.2);
							{
								// Stage 1 comes with the final, highest-pitched sound. The
								// callback queued after it resets pistonAnim to 0 to end the
								// animation.
								double _setval = 1;
								entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.pistonAnim = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")),
											SoundSource.NEUTRAL, 1.5f, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.piston.extend")),
											SoundSource.NEUTRAL, 1.5f, 1, false);
								}
							}
							CompressedUnitsIiMod.queueServerWork(10, () -> {
								{
									double _setval = 0;
									entity.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.pistonAnim = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							});
						});
					});
				});
			});
		} else if (((entity instanceof ServerPlayer _plr
				? ((_plr.f_36096_ instanceof Supplier _mi && _mi.get() instanceof Map _mmi) ? ((Slot) _mmi.get(0)).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("howManyTimesCompressed")
				: ItemStack.f_41583_.m_41784_().m_128459_("howManyTimesCompressed")) < 1)) {
			// Branch for a level below 1. The warning is sent with flag true and only when the
			// player is not on the client.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7c[!] \u00A7f\u00A7lYou can't decompress a not compressed item!"), true);
			// On the client, a display call with a fixed block item gives visual feedback
			// alongside the warning.
			if (world.m_5776_())
				Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(Blocks.f_50375_));
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.return")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.trident.return")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}
