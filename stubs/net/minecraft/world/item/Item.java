// Stand-in.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	final int maxDamage;
	public Item(Properties properties) { maxDamage = properties.durability; }
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21205_()); }
	public Item m_5456_() { return this; }
	public static class Properties {
		private int durability;
		/**
		 * The tab is ignored here, unlike the real builder.
		 */
		public Properties m_41491_(CreativeModeTab tab) { return this; }
		public Properties m_41503_(int durability) { this.durability = durability; return this; }
	}
}
