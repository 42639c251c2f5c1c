/*
 * Adds Shift-only help lines to the tooltips of the two items in CompressedUnitsIiModItems. The
 * subscribed handler passes every tooltip event to one private worker. The public overload runs
 * the same logic without an event.
 */
package com.norsatec.compressed_unitsii.procedures;

import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ToolTipItemProcedure {
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for code that has no event. The null it passes is harmless because the worker
	 * never reads event.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list has nothing to append to, so the method leaves the tooltip untouched.
		if (tooltip == null)
			return;
		// Extra lines are only shown while Shift is held
		if (itemstack.m_41720_() == CompressedUnitsIiModItems.BLOCK_COMPRESSOR.get() && (Screen.m_96638_())) {
			// Each block is a blank line, a gold rule, a blank, the text, a blank and the rule
			// again. The § codes set colour and bold inside the strings.
			tooltip.add(Component.m_237113_((" ")));
			tooltip.add(Component.m_237113_(("§6_______________________________")));
			tooltip.add(Component.m_237113_((" ")));
			// By this text, 20 items divided by 8 gives 2, losing the remaining 4, while 24 gives
			// exactly 3.
			tooltip.add(Component.m_237113_(("§fItem Compressor §3divides the number of your inserted items by 8, so if your number of items cannot be divided by 8 §e(e.g. it\'s different than 8, 16, 24, etc., up to 64 items)§3, the compression will §9§lround down §r§3the number of divided items, which isn\'t beneficial for you at all.")));
			tooltip.add(Component.m_237113_((" ")));
			tooltip.add(Component.m_237113_(("§6_______________________________")));
		}
		// This is a separate if, but one stack matches only one item, so each call adds at most
		// one block.
		if (itemstack.m_41720_() == CompressedUnitsIiModItems.ITEM_DECOMPRESSOR.get() && (Screen.m_96638_())) {
			tooltip.add(Component.m_237113_((" ")));
			tooltip.add(Component.m_237113_(("§6_______________________________")));
			tooltip.add(Component.m_237113_((" ")));
			tooltip.add(Component.m_237113_(("§fItem Decompressor §3will §4§lnot §r§3do anything with §4§lnot §r§6compressed §3items.")));
			tooltip.add(Component.m_237113_((" ")));
			tooltip.add(Component.m_237113_(("§6_______________________________")));
		}
	}
}
