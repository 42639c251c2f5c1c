/*
 * Registers two items, block_compressor and item_decompressor, in a deferred item register under
 * the compressed_units_ii namespace, each created by a supplier.
 */
package com.norsatec.compressed_unitsii.init;

import com.norsatec.compressed_unitsii.item.BlockCompressorItem;
import com.norsatec.compressed_unitsii.item.ItemDecompressorItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CompressedUnitsIiModItems {
	/**
	 * The suppliers below run only when Forge processes this deferred register, so the item
	 * objects are not built when the class loads.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "compressed_units_ii");
	public static final RegistryObject<Item> BLOCK_COMPRESSOR = REGISTRY.register("block_compressor", () -> new BlockCompressorItem());
	public static final RegistryObject<Item> ITEM_DECOMPRESSOR = REGISTRY.register("item_decompressor", () -> new ItemDecompressorItem());
}
