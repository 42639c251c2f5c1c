// Stand-in.
package net.minecraft.core;
import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registry<T> {
	public static final Registry<Item> f_122827_ = new Registry<>(key -> key.namespace().equals("minecraft") ? new Item(new Item.Properties()) : null);
	private final Map<ResourceLocation, T> values = new HashMap<>();
	private final Function<ResourceLocation, T> unknown;
	public Registry(Function<ResourceLocation, T> unknown) { this.unknown = unknown; }
	public void register(ResourceLocation key, T value) { values.put(key, value); }
	/**
	 * Looking up an unknown key stores a new value here; real registries create nothing on lookup.
	 */
	public T getValue(ResourceLocation key) { return values.computeIfAbsent(key, unknown); }
	public ResourceLocation m_7981_(T value) { return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
}
