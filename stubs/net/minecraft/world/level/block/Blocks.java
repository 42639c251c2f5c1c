// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
public enum Blocks implements ItemLike {
	f_50016_, f_50087_, f_50375_;
	public Blocks m_49966_() { return this; }
	/**
	 * New Item per call; the game returns one shared item.
	 */
	public Item m_5456_() { return new Item(new Item.Properties()); }
}
