// Stand-in.
package net.minecraftforge.items;
import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
	/**
	 * Requires a modifiable handler, unlike Forge's.
	 */
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super((IItemHandlerModifiable) handler, index, x, y); }
}
