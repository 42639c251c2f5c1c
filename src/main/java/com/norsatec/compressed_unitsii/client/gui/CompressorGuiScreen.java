/*
 * Client screen for a compressor menu: it draws a background texture picked by file name and, when
 * Cond3Procedure passes for the player, a 16x16 piston icon on top. The position and player are
 * copied from the menu when the screen is built. Each button press sends a
 * CompressorGuiButtonMessage to the server and also runs handleButtonAction locally with the same
 * id. Subclasses change the texture through the protected constructor and the buttons through
 * addButtons.
 */
package com.norsatec.compressed_unitsii.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norsatec.compressed_unitsii.CompressedUnitsIiMod;
import com.norsatec.compressed_unitsii.network.CompressorGuiButtonMessage;
import com.norsatec.compressed_unitsii.procedures.Cond3Procedure;
import com.norsatec.compressed_unitsii.world.inventory.CompressorGuiMenu;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;

public class CompressorGuiScreen extends AbstractContainerScreen<CompressorGuiMenu> {
	protected final int x, y, z;
	protected final Player entity;
	private final ResourceLocation texture;

	public CompressorGuiScreen(CompressorGuiMenu container, Inventory inventory, Component text) {
		this(container, inventory, text, "compressor_gui");
	}

	protected CompressorGuiScreen(CompressorGuiMenu container, Inventory inventory, Component text, String background) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A background of "compressor_gui" resolves to
		// compressed_units_ii:textures/screens/compressor_gui.png.
		this.texture = new ResourceLocation("compressed_units_ii:textures/screens/" + background + ".png");
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderTexture(0, texture);
		GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Drawn after the background so it lands on top; at 79,17 it sits just above the input
		// slot at 79,35.
		if (Cond3Procedure.execute(entity)) {
			RenderSystem.setShaderTexture(0, new ResourceLocation("compressed_units_ii:textures/screens/piston_3.png"));
			GuiComponent.m_93133_(ms, this.f_97735_ + 79, this.f_97736_ + 17, 0, 0, 16, 16, 16, 16);
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		addButtons();
	}

	protected void addButtons() {
		// Id 0 goes to both the packet and the local call, so both sides act on the same button.
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 56, 56, 20, Component.m_237113_("Compress"), e -> {
			CompressedUnitsIiMod.PACKET_HANDLER.sendToServer(new CompressorGuiButtonMessage(0, x, y, z));
			CompressorGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
