// Stand-in.
package net.minecraftforge.registries;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final Registry<Item> ITEMS = Registry.f_122827_;
	public static final Registry<MenuType<?>> MENU_TYPES = new Registry<>(key -> null);
	public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>(SoundEvent::new);
}
