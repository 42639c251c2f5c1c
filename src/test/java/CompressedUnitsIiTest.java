/*
 * JUnit tests drive the mod through ExampleHost's helpers and check registration, which menu and
 * screen each tool opens, compression and decompression results, shift-gated tooltips and the
 * piston animation's timing on the client. boot runs once per class and newGame runs before every
 * test. Results are read from the player's menu, chat messages and inventory, from the server
 * commands issued, and from the client's capability.
 */
import static com.norsatec.compressed_unitsii.init.CompressedUnitsIiModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.norsatec.compressed_unitsii.client.gui.*;
import com.norsatec.compressed_unitsii.network.*;
import com.norsatec.compressed_unitsii.procedures.Cond3Procedure;
import com.norsatec.compressed_unitsii.world.inventory.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class CompressedUnitsIiTest extends ExampleHost {
	@BeforeAll
	static void load() throws Exception {
		boot();
	}

	@BeforeEach
	void game() {
		newGame();
	}

	/**
	 * Commands the server was asked to run, in issue order; the tests match them by index.
	 */
	static List<String> commands() {
		return player.m_20194_().m_129892_().issued;
	}

	@Test
	void loadRegistersTheItemsAndMenuTypes() {
		// Lookup by id must return the very item object the mod registered.
		assertSame(ITEM_DECOMPRESSOR.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("compressed_units_ii:item_decompressor")));
		assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("compressed_units_ii:decompressor_gui")));
	}

	@Test
	void eachToolOpensItsMenuAndScreen() {
		use(BLOCK_COMPRESSOR);
		// Using each tool must open the matching menu on the player and the matching screen on the
		// client.
		assertEquals(List.of(CompressorGuiMenu.class, CompressorGuiScreen.class), List.of(player.f_36096_.getClass(), Minecraft.m_91087_().f_91080_.getClass()));
		use(ITEM_DECOMPRESSOR);
		assertEquals(List.of(DecompressorGuiMenu.class, DecompressorGuiScreen.class), List.of(player.f_36096_.getClass(), Minecraft.m_91087_().f_91080_.getClass()));
	}

	@Test
	void compress() {
		use(BLOCK_COMPRESSOR);
		put(stack("cobblestone", 17, 0));
		// far from the player: nothing; then pressed twice
		CompressorGuiButtonMessage.handleButtonAction(player, 0, 0, 64, 5000);
		press(0);
		// 17 cobblestone yields 17 / 8 = 2 items compressed once, and slot 0 ends at 0.
		assertEquals("2 minecraft:cobblestone x1, slot 0: 0, damage 1", step(0, player.f_36096_.f_38839_.get(0).m_7993_()));
		// The first issued command is the lore rewrite, which must carry the count x1.
		assertTrue(commands().get(0).contains("Compressed §a§ox1 "));
		// 5 is below 8, so nothing is paid out and the 5 stay in the slot.
		assertEquals("nothing, slot 0: 5, damage 1", step(0, stack("cobblestone", 5, 0)));
		assertEquals(Collections.nCopies(2, "§c[!] §f§lYou need at least 8 items to compress!"), player.messages);
		player.m_6915_();
		// After m_6915_ the 5 leftover items are expected in inventory slot 1.
		assertEquals(5, player.m_150109_().getStackInSlot(1).m_41613_());
	}

	@Test
	void decompressOnce() {
		use(ITEM_DECOMPRESSOR);
		// 3 items compressed twice decompress once into 3 × 8 = 24 items compressed once.
		assertEquals("24 minecraft:cobblestone x1, slot 0: 0, damage 1", step(0, stack("cobblestone", 3, 2)));
		step(0, stack("cobblestone", 2, 1));
		// 2 items compressed once become 16 plain ones, issued as the second command.
		assertEquals("give @s minecraft:cobblestone 16", commands().get(1));
		step(0, stack("dirt", 2, 0));
		// An item with no compressions is refused with exactly this one message.
		assertEquals(List.of("§c[!] §f§lYou can't decompress a not compressed item!"), player.messages);
	}

	@Test
	void decompressFully() {
		use(ITEM_DECOMPRESSOR);
		put(stack("cobblestone", 2, 3));
		press(1);
		step(1, stack("cobblestone", 2, 3));
		assertEquals(List.of("give @s minecraft:cobblestone 48"), commands());
		step(1, stack("dirt", 2, 0));
		// The dirt press adds a single refusal message.
		assertEquals(1, player.messages.size());
	}

	@Test
	void tooltipsOnlyWithShift() {
		for (boolean shift : new boolean[] {true, false}) {
			// Screen.shiftDown decides whether the tools add their extra tooltip lines.
			Screen.shiftDown = shift;
			List<Integer> lines = new ArrayList<>();
			for (ItemStack stack : List.of(new ItemStack(BLOCK_COMPRESSOR.get()), new ItemStack(ITEM_DECOMPRESSOR.get()), stack("cobblestone", 1, 0))) {
				List<Component> tooltip = new ArrayList<>();
				MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
				lines.add(tooltip.size());
			}
			// With shift each tool shows 6 lines and plain cobblestone none; without shift no
			// stack gets any.
			assertEquals(shift ? List.of(6, 6, 0) : List.of(0, 0, 0), lines);
		}
	}

	@Test
	void pistonStepsReachTheClientWhoseScreenDrawsTheFirst() {
		use(ITEM_DECOMPRESSOR);
		put(stack("cobblestone", 1, 2));
		press(0);
		assertTrue(Cond3Procedure.execute(Minecraft.m_91087_().f_91074_));
		((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6305_(null, 0, 0, 0);
		// The last texture bound while drawing is piston_3, the image for pistonAnim 3.
		assertEquals(new ResourceLocation("compressed_units_ii:textures/screens/piston_3.png"), RenderSystem.textures.get(RenderSystem.textures.size() - 1));
		// Waits are cumulative: pistonAnim must read 2 at 15 ticks, 1 at 32 and 0 at 42 after the
		// press.
		for (int[] step : new int[][] {{15, 2}, {17, 1}, {10, 0}}) {
			tick(step[0]);
			assertEquals(step[1], Minecraft.m_91087_().f_91074_.getCapability(CompressedUnitsIiModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).pistonAnim);
		}
	}
}
