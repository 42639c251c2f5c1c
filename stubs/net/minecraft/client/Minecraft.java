// Stand-in.
package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public final GameRenderer f_91063_ = new GameRenderer();
	public Player f_91074_;
	public ServerPlayer serverPlayer;
	public Screen f_91080_;
	public static Minecraft m_91087_() { return instance; }
	public void m_91152_(Screen screen) { f_91080_ = screen; screen.m_7856_(); }
	public static class GameRenderer {
		/**
		 * Empty here; the game shows the item-activation animation.
		 */
		public void m_109113_(ItemStack stack) { }
	}
}
