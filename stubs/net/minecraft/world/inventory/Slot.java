// Stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class Slot {
	private final IItemHandlerModifiable container;
	private final int slot;
	/**
	 * x and y are dropped; real slots keep them.
	 */
	public Slot(IItemHandlerModifiable container, int slot, int x, int y) { this.container = container; this.slot = slot; }
	public ItemStack m_7993_() { return container.getStackInSlot(slot); }
	public void m_5852_(ItemStack stack) { container.setStackInSlot(slot, stack); }
}
