/*
 * Container menu holding one private input slot plus the player's 27 main and 9 hotbar slots, with
 * a block position read from the opening buffer. The input is added first, so it is menu slot 0,
 * and customSlots maps key 0 to it. When the menu closes on the server, the input's stack moves
 * into the player's inventory and the slot is cleared.
 */
package com.norsatec.compressed_unitsii.world.inventory;

import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModMenus;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.*;

public class CompressorGuiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Player entity;
	public int x, y, z;
	private final ItemStackHandler internal = new ItemStackHandler(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public CompressorGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(CompressedUnitsIiModMenus.COMPRESSOR_GUI.get(), id, inv, extraData);
	}

	protected CompressorGuiMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.f_35978_;
		// With a null buffer x, y and z stay 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 79, 35)));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 0 + 8 + si * 18, 0 + 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		if (playerIn instanceof ServerPlayer) {
			// Runs only on the server, so the stack is handed over once, not once per side.
			playerIn.m_150109_().m_36054_(internal.getStackInSlot(0));
			internal.setStackInSlot(0, ItemStack.f_41583_);
		}
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
