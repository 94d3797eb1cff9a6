/*
 * Renders the first-person hands of a fresh client and checks the lines written to the shared
 * RenderLog. The checks cover equip progress across ticks, which arm or item each hand draws,
 * maps, use poses, two-handed items and screen overlays. Each test saves the log's entries when
 * built and restores them afterwards. Helpers set the held stacks, run ticks or frames, and read
 * numbers back out of logged translate lines by position.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FirstPersonHandRendererTest {
	/**
	 * Captured as the test instance is built, before this test renders anything.
	 */
	private final List<String> saved = new ArrayList<>(RenderLog.entries);
	private final Minecraft mc = new Minecraft();
	private final ClientPlayer player = mc.player;

	@AfterEach
	void restoreLog() {
		RenderLog.entries.clear();
		RenderLog.entries.addAll(saved);
	}

	private static GameItemStack stack(Item item) {
		return new GameItemStack(item, 1);
	}

	private static Item item(String name, UseAction action, int useTicks) {
		Item item = new Item(name);
		item.useAction = action;
		item.maxUseDuration = useTicks;
		return item;
	}

	/** Puts the stacks in the hands and lets a tick show them. */
	private void hold(GameItemStack main, GameItemStack off) {
		player.inventory.mainInventory.set(0, main);
		player.inventory.offHand = off;
		mc.firstPersonRenderer.resetEquipProgress(Hand.MAIN_HAND);
		mc.firstPersonRenderer.resetEquipProgress(Hand.OFF_HAND);
		mc.runTick();
	}

	/**
	 * The log is cleared first, so the returned copy holds only this frame's entries.
	 */
	private List<String> hands(float partialTicks) {
		RenderLog.entries.clear();
		mc.firstPersonRenderer.renderHands(partialTicks);
		return new ArrayList<>(RenderLog.entries);
	}

	/**
	 * Gives the index of the first entry starting with the prefix. A missing prefix fails the test
	 * with the whole log in the message.
	 */
	private static int at(List<String> log, String prefix) {
		for (int i = 0; i < log.size(); i++) {
			if (log.get(i).startsWith(prefix)) {
				return i;
			}
		}
		return fail("no " + prefix + " in " + log);
	}

	/**
	 * Picks a space-separated token: in "gl translate x y z", index 2 is x and index 3 is y.
	 */
	private static float number(String entry, int index) {
		return Float.parseFloat(entry.split(" ")[index]);
	}

	/** How far the item on the side (0.56 right, -0.56 left) is raised in a frame, from its equip translate. */
	private float raised(String side) {
		mc.renderFrame(1);
		float y = number(RenderLog.entries.get(at(RenderLog.entries, "gl translate " + side + " ")), 3);
		// Maps the logged y back to a raise amount: y -0.52 gives 1, fully raised, and y -1.12
		// gives 0.
		return 1 + (y + 0.52F) / 0.6F;
	}

	@Test
	void equipProgressFollowsTheCooldownAndDropsForANewStack() {
		GameItemStack sword = stack(new Item("sword"));
		player.inventory.mainInventory.set(0, sword);
		player.inventory.offHand = stack(new Item("shield"));
		// The attack starts the cooldown. Two ticks later the right hand is raised by (2/12.5)
		// cubed, and after six ticks by (6/12.5) cubed.
		mc.playerController.attackEntity(player, new Entity2());
		mc.runTick();
		mc.runTick();
		assertEquals(Math.pow(2 / 12.5, 3), raised("0.56"), 1e-4F);
		for (int i = 0; i < 4; i++) {
			mc.runTick();
		}
		assertEquals(Math.pow(6 / 12.5, 3), raised("0.56"), 1e-4F);
		for (int i = 0; i < 7; i++) {
			mc.runTick();
		}
		// After thirteen ticks in all, both hands are fully raised.
		assertEquals(1, raised("0.56"), 1e-4F);
		assertEquals(1, raised("-0.56"), 1e-4F);
		assertTrue(RenderLog.has("item sword FIRST_PERSON_RIGHT_HAND"));

		// A new stack lowers the hand. Two ticks give 0.2 with the old sword still drawn, and the
		// third gives 0 with the apple.
		player.inventory.mainInventory.set(0, stack(new Item("apple")));
		mc.runTick();
		mc.runTick();
		assertEquals(0.2F, raised("0.56"), 1e-4F);
		assertTrue(RenderLog.has("item sword FIRST_PERSON"));
		mc.runTick();
		assertEquals(0, raised("0.56"), 1e-4F);
		assertTrue(RenderLog.has("item apple FIRST_PERSON"));

		mc.runTick();
		// One tick of rowing brings the off hand to 0.6 while the main hand stays at 0.
		player.rowingBoat = true;
		mc.runTick();
		assertEquals(0, raised("0.56"), 1e-4F);
		assertEquals(0.6F, raised("-0.56"), 1e-4F);
		player.rowingBoat = false;
		mc.runTick();
		// After rowing the off hand is back at 1, and resetting main-hand progress keeps that hand
		// at 0.
		mc.firstPersonRenderer.resetEquipProgress(Hand.MAIN_HAND);
		assertEquals(0, raised("0.56"), 1e-4F);
		assertEquals(1, raised("-0.56"), 1e-4F);
	}

	@Test
	void handsDrawTheArmOrTheItemAndOnlyTheSwungHandSwings() {
		hold(GameItemStack.EMPTY, GameItemStack.EMPTY);
		// An empty main hand draws only the right arm, and an invisible player draws none.
		assertEquals(List.of("arm right Player"), hands(1).stream().filter(e -> e.startsWith("arm")).toList());
		player.invisible = true;
		assertFalse(String.join("\n", hands(1)).contains("arm "));
		player.invisible = false;

		hold(stack(new Item("sword")), stack(new Item("shield")));
		// With the off hand swinging, the translate before the right item's equip translate is all
		// zeros and the left one's is not, so only the swung hand moves.
		player.swingProgress = 0.5F;
		player.preferredHand = Hand.OFF_HAND;
		List<String> log = hands(1);
		assertEquals("gl translate -0.0 0.0 -0.0", log.get(at(log, "gl translate 0.56 ") - 1));
		assertNotEquals("gl translate 0.0 0.0 -0.0", log.get(at(log, "gl translate -0.56 ") - 1));
		assertTrue(log.contains("item sword FIRST_PERSON_RIGHT_HAND right-handed"));
		assertTrue(log.contains("item shield FIRST_PERSON_LEFT_HAND left-handed"));

		// A left primary hand gives the main-hand item the left-hand transform.
		player.primaryHand = HandSide.LEFT;
		assertTrue(hands(1).contains("item sword FIRST_PERSON_LEFT_HAND left-handed"));
	}

	@Test
	void mapIsHeldInBothHandsOnlyWhenTheOffHandIsEmpty() {
		// A map with an empty off hand draws both arms and the map background at double scale.
		// With a torch in the off hand, only the right arm is drawn and the torch fills the left
		// hand.
		hold(stack(new MapItem("map")), GameItemStack.EMPTY);
		List<String> log = hands(1);
		assertTrue(log.containsAll(List.of("arm right Player", "arm left Player", "gl scale 2.0 2.0 2.0", "bind textures/map/map_background.png", "draw 4")));
		assertTrue(RenderLog.has("map "));

		hold(stack(new MapItem("map")), stack(new Item("torch")));
		log = hands(1);
		assertTrue(log.contains("arm right Player") && !log.contains("arm left Player") && !log.contains("gl scale 2.0 2.0 2.0"));
		assertTrue(RenderLog.has("map ") && log.contains("item torch FIRST_PERSON_LEFT_HAND left-handed"));
	}

	@Test
	void anItemInUseTakesTheUsePoseAndATwoHandedOneHidesTheOtherHand() {
		hold(stack(item("apple", UseAction.EAT, 32)), GameItemStack.EMPTY);
		player.activeHand = Hand.MAIN_HAND;
		// With 20 of 32 use ticks left, the first translate's y reads 0.1 and the next one's x
		// reads 0.6.
		player.itemInUseCount = 20;
		List<String> log = hands(1);
		int bob = at(log, "gl translate ");
		assertEquals(0.1F, number(log.get(bob), 3), 1e-4F);
		assertEquals(0.6F, number(log.get(bob + 1), 2), 1e-4F);
		player.itemInUseCount = 30;
		log = hands(1);
		assertEquals((1 - Math.pow(0.9375, 27)) * 0.6, number(log.get(at(log, "gl translate ")), 2), 1e-4);
		// Using the off hand leaves the main hand's swing translate at zero.
		player.activeHand = Hand.OFF_HAND;
		log = hands(1);
		assertEquals("gl translate -0.0 0.0 -0.0", log.get(at(log, "gl translate 0.56 ") - 1));

		hold(stack(item("bow", UseAction.BOW, 72000)), GameItemStack.EMPTY);
		player.activeHand = Hand.MAIN_HAND;
		// A bow drawn for 20 ticks gets the 1.2 z scale.
		player.itemInUseCount = 72000 - 20;
		assertTrue(hands(1).contains("gl scale 1.0 1.0 1.2"));

		// A TwoHandedItem in the active hand keeps the other hand's item from being drawn,
		// whichever side it is on.
		GameItemStack crossbow = stack(new TwoHandedItem("crossbow"));
		hold(crossbow, stack(new Item("shield")));
		assertTrue(hands(1).contains("item crossbow FIRST_PERSON_RIGHT_HAND right-handed") && !RenderLog.has("item shield"));
		hold(stack(new Item("sword")), crossbow);
		player.activeHand = Hand.OFF_HAND;
		assertTrue(hands(1).contains("item crossbow FIRST_PERSON_LEFT_HAND left-handed") && !RenderLog.has("item sword"));
	}

	private List<String> overlayBinds() {
		RenderLog.entries.clear();
		mc.firstPersonRenderer.renderOverlays(1);
		// Only texture binds are kept, in the order they happened.
		return RenderLog.entries.stream().filter(e -> e.startsWith("bind ")).toList();
	}

	@Test
	void overlaysShowTheBlockAtTheEyeWaterAndFire() {
		String blocks = "bind textures/atlas/blocks.png";
		// Stone at y 65, water and burning bind the block atlas, the underwater texture, then the
		// atlas twice for fire, with four quads drawn.
		mc.world.setBlockState(new BlockPosition(0, 65, 0), Blocks.STONE.getDefaultState());
		player.insideMaterial = Material.WATER;
		player.burning = true;
		assertEquals(List.of(blocks, "bind textures/misc/underwater.png", blocks, blocks), overlayBinds());
		assertTrue(RenderLog.entries.containsAll(List.of("gl color 0.1 0.1 0.1 0.5", "gl depthFunc 519", "gl depthFunc 515")));
		assertEquals(4, RenderLog.count("draw 4"));

		// A spectator keeps only the block overlay, and a block with the INVISIBLE render type
		// removes that too.
		mc.playerController.setGameType(GameType.SPECTATOR);
		assertEquals(List.of(blocks), overlayBinds());
		ItemModel hidden = new ItemModel("hidden", 0);
		hidden.renderType = BlockRenderType.INVISIBLE;
		mc.world.setBlockState(new BlockPosition(0, 65, 0), hidden.getDefaultState());
		assertEquals(List.of(), overlayBinds());
	}
}
