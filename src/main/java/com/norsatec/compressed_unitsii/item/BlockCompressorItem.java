/*
 * Tool with 100 durability that, when used by a server player, opens a menu of the type it was
 * given, under a fixed title; the subclass reuses it with another title and menu type. The
 * player's block position is written both into the server menu's buffer and into the opening
 * buffer, so both menus read the same x, y and z.
 */
package com.norsatec.compressed_unitsii.item;

import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModMenus;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class BlockCompressorItem extends Item {
	private final String title;
	private final Supplier<? extends MenuType<?>> menu;

	public BlockCompressorItem() {
		this("Block Compressor", CompressedUnitsIiModMenus.COMPRESSOR_GUI);
	}

	protected BlockCompressorItem(String title, Supplier<? extends MenuType<?>> menu) {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41503_(100));
		this.title = title;
		this.menu = menu;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result is returned unchanged; the menu opens as a side effect, only for a
		// ServerPlayer.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (entity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A fresh buffer carries the position because the menu constructor reads one
					// back, keeping the server's x, y and z in step with the client's.
					return menu.get().create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(entity.m_20183_()));
				}
			}, buf -> buf.m_130064_(entity.m_20183_()));
		}
		return ar;
	}
}
