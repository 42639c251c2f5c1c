/*
 * Declares the mod's two menu types in a deferred register under the mod id; each factory builds
 * its menu from the window id, the inventory and a buffer carrying a block position.
 * COMPRESSOR_GUI and DECOMPRESSOR_GUI resolve only once REGISTRY has been registered and has run.
 */
package com.norsatec.compressed_unitsii.init;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.world.inventory.*;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.*;

public class CompressedUnitsIiModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, CompressedUnitsIiMod.MODID);
	public static final RegistryObject<MenuType<CompressorGuiMenu>> COMPRESSOR_GUI = REGISTRY.register("compressor_gui", () -> IForgeMenuType.create(CompressorGuiMenu::new));
	public static final RegistryObject<MenuType<DecompressorGuiMenu>> DECOMPRESSOR_GUI = REGISTRY.register("decompressor_gui", () -> IForgeMenuType.create(DecompressorGuiMenu::new));
}
