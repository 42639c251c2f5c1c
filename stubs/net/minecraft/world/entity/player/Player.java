// Stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final List<String> messages = new ArrayList<>();
	public AbstractContainerMenu f_36096_;
	public Player(Level level) { super(level); }
	public Inventory m_150109_() { return inventory; }
	/**
	 * Always inventory slot 0; the real method follows the selected hotbar slot.
	 */
	public ItemStack m_21205_() { return inventory.getStackInSlot(0); }
	public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = null; }
	public void m_5661_(Component message, boolean actionBar) { messages.add(message.getString()); System.out.println("[message] " + message.getString()); }
}
