/*
 * Decompressor screen: keeps the compressor's drawing, piston overlay included, with the
 * decompressor_gui background, and swaps the single button for two 80-wide buttons sending ids 0
 * and 1, both to the server and locally.
 */
package com.norsatec.compressed_unitsii.client.gui;

import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.network.DecompressorGuiButtonMessage;
import com.norsatec.compressed_unitsii.world.inventory.CompressorGuiMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class DecompressorGuiScreen extends CompressorGuiScreen {
	public DecompressorGuiScreen(CompressorGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, "decompressor_gui");
	}

	@Override
	protected void addButtons() {
		// Ids match the order buttons are added, so widget index equals button id.
		this.m_142416_(new Button(this.f_97735_ + 7, this.f_97736_ + 56, 80, 20, Component.m_237113_("Decompress once"), e -> {
			CompressedUnitsIiMod.PACKET_HANDLER.sendToServer(new DecompressorGuiButtonMessage(0, x, y, z));
			DecompressorGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 89, this.f_97736_ + 56, 80, 20, Component.m_237113_("Decompress fully"), e -> {
			CompressedUnitsIiMod.PACKET_HANDLER.sendToServer(new DecompressorGuiButtonMessage(1, x, y, z));
			DecompressorGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
