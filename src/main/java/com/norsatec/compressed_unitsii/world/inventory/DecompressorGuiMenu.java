/*
 * Same slots and close handling as the compressor menu, under the decompressor menu type.
 */
package com.norsatec.compressed_unitsii.world.inventory;

import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class DecompressorGuiMenu extends CompressorGuiMenu {
	public DecompressorGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CompressedUnitsIiModMenus.DECOMPRESSOR_GUI.get(), id, inv, extraData);
	}
}
