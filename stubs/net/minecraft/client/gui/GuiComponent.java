// Stand-in.
package net.minecraft.client.gui;

public class GuiComponent {
	/**
	 * Draws nothing here.
	 */
	public static void m_93133_(Object... blit) { }
}
