// The example: plays the host (FML, a server, a client, a player) over the stand-ins in stubs/.
import com.norsatec.compressed_unitsii.init.CompressedUnitsIiModItems;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Drives one scripted session through two static fields: boot loads the mod, newGame creates the
 * players, use opens a tool's menu, and step feeds a stack, presses a button and prints the
 * outcome; each call relies on state the earlier ones set up.
 */
public class ExampleHost {
	/**
	 * Server-side player created by newGame; use, put and step all act on it, so newGame must run
	 * before them.
	 */
	public static ServerPlayer player;
	/**
	 * The stack that step last took out of slot 1, kept so main can pass it straight back in as
	 * the next input.
	 */
	public static ItemStack got;

	// as FML: construct the @Mod class, register the @Mod.EventBusSubscriber classes, post the setup events
	public static void boot() throws Exception {
		// Climbing two parents from META-INF/mods.toml reaches the classpath root, so the walk
		// below sees every compiled class beside the mod's metadata.
		Path root = Path.of(ExampleHost.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList())
			classes.add(Class.forName(root.relativize(file).toString().replaceAll("\\.class$", "").replace(file.getFileSystem().getSeparator(), "."), false, ExampleHost.class.getClassLoader()));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Each @Mod class is built through a public no-argument constructor before any subscriber
		// is registered or event posted.
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		// Posted only after every listener is registered, so none is missed.
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
	}

	public static void newGame() {
		player = new ServerPlayer(new ServerLevel(new MinecraftServer()));
		// The client player lives in a client-side level with no server; NetworkHooks.openScreen
		// builds the client menu and screen for it.
		Minecraft.m_91087_().f_91074_ = new Player(new Level(true, null));
		Minecraft.m_91087_().serverPlayer = player;
	}

	public static void use(RegistryObject<Item> tool) {
		// A fresh tool goes into inventory slot 0, the slot step reads damage from.
		player.m_150109_().setStackInSlot(0, new ItemStack(tool.get()));
		tool.get().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
	}

	public static void put(ItemStack stack) {
		// Menu slot 0 is the menu's own input slot, added first by CompressorGuiMenu, so the stack
		// goes into the machine, not the inventory.
		player.f_36096_.f_38839_.get(0).m_5852_(stack);
	}

	/**
	 * The index follows the order the screen added buttons: on the decompressor 0 is Decompress
	 * once and 1 Decompress fully; the compressor has only 0.
	 */
	public static void press(int button) {
		((Button) Minecraft.m_91087_().f_91080_.f_169369_.get(button)).m_5691_();
	}

	/**
	 * Each tick posts one ServerTickEvent per phase, in enum order, on the Forge bus.
	 */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			for (TickEvent.Phase phase : TickEvent.Phase.values())
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
	}

	// count of an item, compressed timesCompressed times
	public static ItemStack stack(String item, int count, double timesCompressed) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), count);
		stack.m_41784_().m_128347_("howManyTimesCompressed", timesCompressed);
		return stack;
	}

	// a stack in slot 0, a button pressed, the server ticking until the press's work is done: what the player got (taken out of inventory slot 1), what is left in slot 0, the tool's damage
	public static String step(int button, ItemStack input) {
		put(input);
		press(button);
		tick(50);
		got = player.m_150109_().getStackInSlot(1);
		// Emptied after reading so the next step never reports a stale result.
		player.m_150109_().setStackInSlot(1, ItemStack.f_41583_);
		// The int cast truncates the stored count, so 2.0 prints x2; slot 0 here is the menu's
		// input, while damage comes from inventory slot 0, the tool.
		String result = (got.m_41619_() ? "nothing" : got.m_41613_() + " " + ForgeRegistries.ITEMS.m_7981_(got.m_41720_()) + " x" + (int) got.m_41784_().m_128459_("howManyTimesCompressed")) + ", slot 0: " + player.f_36096_.f_38839_.get(0).m_7993_().m_41613_() + ", damage " + player.m_21205_().m_41773_();
		System.out.println("  got " + result);
		return result;
	}

	public static void main(String[] args) throws Exception {
		boot();
		newGame();
		use(CompressedUnitsIiModItems.BLOCK_COMPRESSOR);
		step(0, stack("cobblestone", 64, 0));
		step(0, got);
		// Opening the decompressor first closes the compressor menu, whose close handler moves
		// leftover input into the inventory.
		use(CompressedUnitsIiModItems.ITEM_DECOMPRESSOR);
		step(0, got);
		step(1, got);
		step(0, stack("dirt", 5, 0));
		// Screen.m_96638_ returns this flag, so listeners checking it see shift held.
		Screen.shiftDown = true;
		List<Component> tooltip = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(CompressedUnitsIiModItems.ITEM_DECOMPRESSOR.get()), tooltip));
		tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));
	}
}
