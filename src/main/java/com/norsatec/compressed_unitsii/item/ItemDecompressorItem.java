/*
 * Same tool, titled Item Decompressor and opening the decompressor menu.
 */
package com.norsatec.compressed_unitsii.item;

import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModMenus;

public class ItemDecompressorItem extends BlockCompressorItem {
	public ItemDecompressorItem() {
		super("Item Decompressor", CompressedUnitsIiModMenus.DECOMPRESSOR_GUI);
	}
}
