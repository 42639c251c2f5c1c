/*
 * Runs on the client only, after mod setup. It passes each of the two menu types from
 * CompressedUnitsIiModMenus, paired with its screen constructor, to MenuScreens.m_96206_.
 */
package com.norsatec.compressed_unitsii.init;

import com.norsatec.compressed_unitsii.client.gui.CompressorGuiScreen;
import com.norsatec.compressed_unitsii.client.gui.DecompressorGuiScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CompressedUnitsIiModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork delays these calls until parallel setup has finished. Calling get() on a
		// menu RegistryObject before it is registered would throw.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CompressedUnitsIiModMenus.COMPRESSOR_GUI.get(), CompressorGuiScreen::new);
			MenuScreens.m_96206_(CompressedUnitsIiModMenus.DECOMPRESSOR_GUI.get(), DecompressorGuiScreen::new);
		});
	}
}
