/*
 * Drives whole HUD frames and ticks of a test Minecraft and checks the text log that rendering
 * leaves in RenderLog, where each entry names a bind, texture blit, rect, text or GL call with its
 * coordinates and colour. The fields snapshot the static settings and singletons that the tests
 * change, and restore() writes them back after each test. JUnit builds a fresh instance, and so
 * takes a fresh snapshot, for each test method. Tests set up player and HUD state, run ticks to
 * advance timers, render a frame and then assert on that frame's entries, so each check must
 * follow the frame() it is about.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;
import dev.xdark.clientapi.event.render.AirBarRender;
import dev.xdark.clientapi.event.render.ArmorRender;
import dev.xdark.clientapi.event.render.CursorRender;
import dev.xdark.clientapi.event.render.ExpBarRender;
import dev.xdark.clientapi.event.render.GuiOverlayRender;
import dev.xdark.clientapi.event.render.HealthRender;
import dev.xdark.clientapi.event.render.HotbarRender;
import dev.xdark.clientapi.event.render.HungerRender;
import dev.xdark.clientapi.event.render.ItemNameRender;
import dev.xdark.clientapi.event.render.JumpPowerRender;
import dev.xdark.clientapi.event.render.PlayerListRender;
import dev.xdark.clientapi.event.render.PotionsRender;
import dev.xdark.clientapi.event.render.VehicleHealthRender;
import dev.xdark.clientapi.gui.ChatOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ru.cristalix.core.datasync.EntitySleepData;

class GameHudTest {
	/**
	 * Read back by index in restore(), so this order must match the four assignments there.
	 */
	private final int[] settings = {GameSettings.attackIndicator, GameSettings.showDebugOverlay, GameSettings.showInfoOverlay, GameSettings.showProfilerResults};
	private final boolean shaders = ShaderSupport.enabled;
	private final boolean hidden = ClientMods.getInstance().hudSettings.hidden;
	private final ProgressInfo progress = Overlays.instance.getManager().progress;
	/**
	 * A copy, because the survival test adds a line to the live buffer; restore() clears the
	 * buffer and refills it from this copy.
	 */
	private final List<String> debugLines = new ArrayList<>(DebugTextBuffer.lines);
	/**
	 * Removal actions queued by listen() and run last in restore(), so a listener on a static bus
	 * cannot fire in a later test.
	 */
	private final List<Runnable> undo = new ArrayList<>();
	private final Minecraft mc = new Minecraft();
	private final ClientPlayer p = mc.player;
	private final GameHud hud = mc.ingameGui;
	private final Item sword = new Item("sword");

	@AfterEach
	void restore() {
		GameSettings.attackIndicator = settings[0];
		GameSettings.showDebugOverlay = settings[1];
		GameSettings.showInfoOverlay = settings[2];
		GameSettings.showProfilerResults = settings[3];
		ShaderSupport.enabled = shaders;
		ClientMods.getInstance().hudSettings.hidden = hidden;
		Overlays.instance.getManager().progress = progress;
		DebugTextBuffer.lines.clear();
		DebugTextBuffer.lines.addAll(debugLines);
		undo.forEach(Runnable::run);
	}

	/**
	 * Registers the listener and queues its removal, so it is taken off after the test even when
	 * an assertion fails.
	 */
	private <E extends Event> void listen(EventBus<E> bus, Consumer<? super E> listener) {
		bus.getListeners().add(listener);
		undo.add(() -> bus.getListeners().remove(listener));
	}

	/**
	 * Returns the live RenderLog list, not a copy. The tests rely on each frame starting the log
	 * afresh, so a later frame replaces what an earlier returned list shows.
	 */
	private List<String> frame() {
		mc.renderFrame(0);
		return RenderLog.entries;
	}

	/**
	 * Each tick advances the HUD timers that the tests observe: the action bar, the title and the
	 * held item's name.
	 */
	private void ticks(int n) {
		for (int i = 0; i < n; i++) {
			mc.runTick();
		}
	}

	/**
	 * Entries are compared whole, so coordinates and colour must match exactly; the tests use
	 * RenderLog.has for looser matches.
	 */
	private static void drawn(String... parts) {
		for (String part : parts) {
			assertTrue(RenderLog.entries.contains(part), "missing " + part);
		}
	}

	private static void notDrawn(String... parts) {
		for (String part : parts) {
			assertFalse(RenderLog.entries.contains(part), "drawn " + part);
		}
	}

	/**
	 * The name shown above the hotbar follows the new stack only after a tick, which is why the
	 * tests tick after calling this.
	 */
	private void hold(Item item) {
		p.inventory.mainInventory.set(p.inventory.selectedSlot, new GameItemStack(item, 1));
	}

	@Test
	void survivalFrameDrawsEachPartFromThePlayersState() {
		ShaderSupport.enabled = true;
		GameSettings.attackIndicator = 1;
		GameSettings.showInfoOverlay = 1;
		GameSettings.showProfilerResults = 1;
		mc.profilerResults.add(new ProfilerResult("render", 3));
		// Slot 2 puts the selection frame at 122 - 1 + 2 × 20 = 161 and the sword at 122 + 3 + 2 ×
		// 20 = 165.
		p.inventory.selectedSlot = 2;
		hold(sword);
		// Armour slot 3 is the head; a pumpkin there in first person binds the pumpkin blur.
		p.inventory.armorInventory.set(3, new GameItemStack(Item.getItemFromBlock(Blocks.PUMPKIN), 1));
		p.inventory.offHand = new GameItemStack(new Item("shield"), 1);
		// Without the NORMAL heart type, the portal overlay at timeInPortal 0.5 is drawn, which
		// shows up as the blocks atlas bind.
		p.heartTypes.remove(HeartType.NORMAL);
		p.prevTimeInPortal = p.timeInPortal = 0.5F;
		p.totalArmorValue = 5;
		p.health = 7;
		p.getFoodStats().foodLevel = 5;
		p.activePotions.add(PotionEffectType.WATER_BREATHING);
		p.air = 150;
		p.sleepTimer = 50;
		p.experience = 0.5F;
		p.experienceLevel = 3;
		// Icons come from the inventory texture. Index 10 maps to u 10 % 8 × 18 = 36 and v 198 +
		// 10 / 8 × 18 = 216, and index 3 maps to 54, 198. The true effect sits at y 4 and the
		// false one below it at y 30.
		p.effects.add(new ActiveEffect(new Potion(10, true), 1000));
		p.effects.add(new ActiveEffect(new Potion(3, false), 1000));
		hud.getBossBars().bars.add("Dragon");
		hud.setActionBar("Hello", false);
		hud.displayTitle("Boss", null, -1, -1, -1);
		// Sets only the subtitle and leaves Boss as the title.
		hud.displayTitle(null, "fight", -1, -1, -1);
		NotificationHolder note = new NotificationHolder(2);
		hud.activeNotification = note;
		Scoreboard board = mc.world.getScoreboard();
		// Player is on the red team, so the sidebar at slot 3 + the red colour index takes the
		// place of the general slot 1, and General is never drawn. The #hidden score is left out
		// of the list too.
		board.displaySlots[1] = new ScoreObjective(board, "General");
		ScoreObjective reds = new ScoreObjective(board, "Reds");
		board.displaySlots[3 + ChatFormatting.RED.getColorIndex()] = reds;
		board.teams.put("Player", new ScorePlayerTeam(ChatFormatting.RED));
		board.scores.add(new Score(reds, "Alice", 4));
		board.scores.add(new Score(reds, "#hidden", 9));
		hud.getChatOverlayBase().printChatMessage(new Component("hi"));
		mc.gameSettings.playerListKey.pressed = true;
		DebugTextBuffer.lines.add("mod line");
		// A bar at 1 of a maximum of 4 fills a quarter of the 75 pixels from 176 to 251, so the
		// fill ends at 176 + 18 = 194.
		Overlays.instance.getManager().progress = new ProgressInfo(7, 1, 4);
		List<GuiOverlayRender> overlays = new ArrayList<>();
		listen(GuiOverlayRender.BUS, overlays::add);
		// Ten ticks bring the titles to full alpha and let the HUD pick up the held sword for its
		// name.
		ticks(10);
		p.attackCooldown = 0.5F;

		List<String> log = frame();
		// The hotbar is centred on the 427 by 240 screen: (427 - 182) / 2 = 122 and 240 - 22 =
		// 218. At cooldown 0.5 the indicator fills 8 of its 16 pixels, and experience 0.5 fills 91
		// of the 182-pixel bar. Centred texts start at minus half their width, at 6 pixels a
		// character, so Hello starts at -15.
		drawn("bind textures/misc/vignette.png", "bind textures/misc/pumpkinblur.png", "bind textures/atlas/blocks.png",
				// hotbar, slot 2 selected, off hand on the left, items
				"tex 122 218 0 0 182 22", "tex 161 217 0 22 24 22", "tex 93 217 24 22 29 24", "item sword @ 165 221", "item shield @ 96 221",
				// crosshair, attack indicator half charged
				"tex 206 113 0 0 16 16", "tex 205 129 36 94 16 4", "tex 205 129 52 94 8 4",
				"text Dragon @ 100 3 ffffffff",
				// armour 5: two full, one half; health 7: three full, one half; food 5; 5 air bubbles
				"tex 130 191 34 9 9 9", "tex 138 191 25 9 9 9", "tex 146 191 16 9 9 9",
				"tex 138 201 52 0 9 9", "tex 146 201 61 0 9 9", "tex 154 201 16 0 9 9",
				"tex 287 201 52 27 9 9", "tex 279 201 61 27 9 9", "tex 271 201 16 27 9 9", "tex 263 191 16 18 9 9",
				"rect 0 0 427 240 6e101020",
				"tex 122 211 0 64 182 5", "tex 122 211 0 69 91 5", "text 3 @ 210 205 80ff20",
				"text sword @ 198 181 ffffffff",
				"bind textures/gui/container/inventory.png", "tex 405 4 36 216 18 18", "tex 405 30 54 198 18 18",
				"info overlay", "text 1. renderms, data: 3 @ 2 20 ffffffff",
				"text Hello @ -15 -4 ffffffff", "text Boss @ -12 -10 ffffffff", "text fight @ -15 5 ffffffff",
				"text Alice @ 389 116 20ffffff", "text Reds @ 392 102 20ffffff",
				"gl translate 0.0 192.0 0.0", "text hi @ 2 -9 ffffffff", "player list 427",
				"text mod line @ 2 10 ffffffff", "texture rect 7 0 16 427 240", "rect 176 145 251 152 80000000", "rect 176 145 194 152 ffb22222");
		notDrawn("tex 154 201 52 0 9 9", "tex 271 201 52 27 9 9", "debug overlay", "spectator hotbar");
		assertEquals(5, log.stream().filter(e -> e.endsWith(" 16 18 9 9")).count());
		assertFalse(log.stream().anyMatch(e -> e.contains("hidden") || e.contains("General")));
		assertTrue(log.indexOf("player list 427") < log.indexOf("text mod line @ 2 10 ffffffff"));
		assertEquals(1, overlays.size());
		// The overlay event fires once for the frame and carries the very resolution object the
		// game holds.
		assertSame(mc.getScaledResolution(), overlays.get(0).getResolution());
		// The notification survives the first frame and is cleared by the second, while the mod
		// debug line is drawn only in the first.
		assertSame(note, hud.activeNotification);

		frame();
		notDrawn("text mod line @ 2 10 ffffffff");
		assertNull(hud.activeNotification);
	}

	@Test
	void ridingAHorseShowsItsHealthAndTheJumpBarInsteadOfFoodAndExperience() {
		// Indicator mode 2 draws beside the hotbar. At cooldown 0.5 only the lower 9 of the icon's
		// 18 pixels are filled, starting at y 220 + 9 = 229.
		GameSettings.attackIndicator = 2;
		// The debug overlay replaces the crosshair with the axes entry.
		GameSettings.showDebugOverlay = 1;
		HorseEntity horse = new HorseEntity();
		horse.health = 10;
		p.ridingEntity = horse;
		p.jumpFill = 0.5F;
		p.attackCooldown = 0.5F;
		// a normal heart type keeps the portal overlay away
		p.prevTimeInPortal = p.timeInPortal = 0.5F;

		List<String> log = frame();
		notDrawn("bind textures/misc/vignette.png", "bind textures/misc/pumpkinblur.png", "bind textures/atlas/blocks.png");
		// The mount's hearts take the food row, and the jump bar replaces the experience bar, with
		// jumpFill 0.5 filling 91 of 182 pixels.
		drawn("tex 295 201 52 9 9 9", "tex 263 201 88 9 9 9", "tex 223 201 52 9 9 9",
				"tex 122 211 0 84 182 5", "tex 122 211 0 89 91 5",
				"tex 310 220 0 94 18 18", "tex 310 229 18 103 18 9",
				"debug overlay", "axes 10");
		assertEquals(5, log.stream().filter(e -> e.endsWith(" 88 9 9 9")).count());
		assertFalse(log.stream().anyMatch(e -> e.endsWith(" 27 9 9") || e.endsWith(" 0 64 182 5") || e.endsWith(" 94 16 4")));
		notDrawn("tex 206 113 0 0 16 16", "player list 427");
	}

	@Test
	void thePumpkinBlurNeedsAPumpkinOnTheHeadInFirstPerson() {
		GameItemStack pumpkin = new GameItemStack(Item.getItemFromBlock(Blocks.PUMPKIN), 1);
		p.inventory.mainInventory.set(3, pumpkin);
		frame();
		notDrawn("bind textures/misc/pumpkinblur.png");
		mc.thirdPersonView = 1;
		frame();
		notDrawn("bind textures/misc/pumpkinblur.png");
		p.inventory.armorInventory.set(3, pumpkin);
		frame();
		notDrawn("bind textures/misc/pumpkinblur.png");
	}

	@Test
	void spectatorGetsTheSpectatorHotbarAndMenu() {
		hold(sword);
		ticks(1);
		mc.playerController.setGameType(GameType.SPECTATOR);

		List<String> log = frame();
		drawn("spectator hotbar", "spectator menu");
		notDrawn("bind textures/gui/widgets.png", "tex 206 113 0 0 16 16");
		assertFalse(log.stream().anyMatch(e -> e.startsWith("text sword") || e.endsWith(" 9 9") || e.endsWith(" 182 5")));
	}

	/**
	 * Checks that the part is in the current log, then draws one frame with a cancelling listener,
	 * which try/finally removes even on failure, and checks that the part is gone. It then draws
	 * again so the next call finds every part back. Calls depend on this order, since each call's
	 * first check reads the frame its predecessor drew last.
	 */
	private <E extends Event & Cancellable> void cancelHides(EventBus<E> bus, String part) {
		drawn(part);
		Consumer<E> cancel = e -> e.setCancelled(true);
		bus.getListeners().add(cancel);
		try {
			frame();
		} finally {
			bus.getListeners().remove(cancel);
		}
		notDrawn(part);
		frame();
	}

	@Test
	void aCancelledRenderEventHidesItsPart() {
		hold(sword);
		p.totalArmorValue = 2;
		p.activePotions.add(PotionEffectType.WATER_BREATHING);
		p.experienceLevel = 1;
		p.effects.add(new ActiveEffect(new Potion(0, true), 1000));
		mc.gameSettings.playerListKey.pressed = true;
		ticks(1);
		frame();
		cancelHides(HotbarRender.BUS, "tex 122 218 0 0 182 22");
		cancelHides(ArmorRender.BUS, "tex 122 191 34 9 9 9");
		cancelHides(HealthRender.BUS, "tex 122 201 52 0 9 9");
		cancelHides(HungerRender.BUS, "tex 295 201 52 27 9 9");
		cancelHides(AirBarRender.BUS, "tex 295 191 16 18 9 9");
		cancelHides(ExpBarRender.BUS, "tex 122 211 0 64 182 5");
		cancelHides(ItemNameRender.BUS, "text sword @ 198 181 ffffffff");
		cancelHides(PotionsRender.BUS, "tex 402 1 141 166 24 24");
		cancelHides(CursorRender.BUS, "tex 206 113 0 0 16 16");
		cancelHides(PlayerListRender.BUS, "player list 427");
		// Riding replaces hunger and experience with the mount's health and the jump bar, so those
		// two events are checked only after this frame.
		p.ridingEntity = new HorseEntity();
		frame();
		cancelHides(VehicleHealthRender.BUS, "tex 295 201 88 9 9 9");
		cancelHides(JumpPowerRender.BUS, "tex 122 211 0 84 182 5");

		GameSettings.attackIndicator = 1;
		p.attackCooldown = 0.5F;
		frame();
		drawn("tex 206 113 0 0 16 16", "tex 205 129 36 94 16 4");
		// Hiding the HUD through the settings removes the crosshair and its indicator without any
		// cancelled event.
		ClientMods.getInstance().hudSettings.hidden = true;
		frame();
		notDrawn("tex 206 113 0 0 16 16", "tex 205 129 36 94 16 4");
	}

	@Test
	void tickCountsTheTimersDown() {
		hud.setActionBar("bar", false);
		hud.displayTitle("old", null, -1, -1, -1);
		hud.displayTitle(null, "sub", -1, -1, -1);
		// The action bar lasts 60 ticks: at 59 it has faded to alpha 0c, and at 60 it is gone.
		ticks(59);
		frame();
		drawn("text bar @ -9 -4 cffffff");
		ticks(1);
		frame();
		assertFalse(RenderLog.has("text bar"));
		// After 99 ticks the title and subtitle have faded to 0c, and one more tick ends them.
		ticks(39);
		frame();
		drawn("text old @ -9 -10 cffffff", "text sub @ -9 5 cffffff");
		ticks(1);
		// A fresh title after the old one ended comes with an empty subtitle drawn at x 0, and it
		// reaches full alpha in 10 ticks.
		hud.displayTitle("new", null, -1, -1, -1);
		ticks(10);
		frame();
		drawn("text new @ -9 -10 ffffffff", "text  @ 0 5 ffffffff");

		hold(sword);
		ticks(1);
		frame();
		drawn("text sword @ 198 181 ffffffff");
		// After 36 ticks on the same item, the name has faded to alpha 80.
		ticks(35);
		frame();
		drawn("text sword @ 198 181 80ffffff");
		// A tick on another slot restarts the timer. Back on slot 0 before any tick, no name is
		// drawn until the next tick sees the sword again.
		p.inventory.selectedSlot = 1;
		ticks(1);
		p.inventory.selectedSlot = 0;
		frame();
		assertFalse(RenderLog.has("text sword"));
		ticks(1);
		frame();
		drawn("text sword @ 198 181 ffffffff");
	}

	@Test
	void displayTitleSetsTitleSubtitleTimingsOrResets() {
		hud.displayTitle("A", null, -1, -1, -1);
		ticks(10);
		hud.displayTitle(null, "B", -1, -1, -1);
		frame();
		drawn("text A @ -3 -10 ffffffff", "text B @ -3 5 ffffffff");
		// new timings restart the title that is showing: 5 ticks in all
		hud.displayTitle(null, null, 0, 5, 0);
		ticks(4);
		frame();
		drawn("text A @ -3 -10 ffffffff");
		ticks(1);
		frame();
		assertFalse(RenderLog.has("text A"));
		// a new title runs on the new timings: fully shown in its last tick
		hud.displayTitle("C", null, -1, -1, -1);
		ticks(4);
		frame();
		drawn("text C @ -3 -10 ffffffff");
		// All -1 with no text resets the title, so neither the old title nor an empty one is
		// drawn.
		hud.displayTitle(null, null, -1, -1, -1);
		frame();
		assertFalse(RenderLog.has("text C") || RenderLog.has("text  @ 0 -10"));
		// While the HUD is hidden, a new title is not shown.
		hud.setHudHidden(true);
		hud.displayTitle("D", null, -1, -1, -1);
		frame();
		assertFalse(RenderLog.has("text D"));

		// The now playing text is centred like the action bar, so 17 characters give -51. Its
		// colour is not plain white, so only the prefix is matched.
		hud.showNowPlaying("Song");
		frame();
		assertTrue(RenderLog.has("text Now Playing: Song @ -51 -4 "));
		notDrawn("text Now Playing: Song @ -51 -4 ffffffff");
	}

	@Test
	void titleFadesInAndOut() {
		// With the default timings the title is at half alpha, 7f, 5 ticks in while fading in and
		// again 90 ticks in while fading out. At 99 ticks plus 0.4 of a tick it is no longer
		// drawn.
		hud.displayTitle("T", null, -1, -1, -1);
		ticks(5);
		frame();
		drawn("text T @ -3 -10 7fffffff");
		ticks(85);
		frame();
		drawn("text T @ -3 -10 7fffffff");
		ticks(9);
		mc.renderFrame(0.4F);
		assertFalse(RenderLog.has("text T"));
	}

	@Test
	void chatMessagesReachTheListenersOfTheirType() {
		hud.dispatchChatMessage(MessageType.CHAT, new Component("chat"));
		hud.dispatchChatMessage(MessageType.SYSTEM, new Component("system"));
		hud.dispatchChatMessage(MessageType.GAME_INFO, new Component("info"));
		frame();
		drawn("text system @ 2 -9 ffffffff", "text chat @ 2 -18 ffffffff", "text info @ -12 -4 ffffffff");
		assertEquals(2, hud.getChatOverlayBase().lines.size());
	}

	@Test
	void chatOverlayApiAndReset() {
		// The default overlay is a proxy around the chatOverlay field. setChatOverlay unwraps
		// nested proxies: given two around mine, getChatOverlay returns mine itself. Given the
		// default proxy, the field goes back to plain and getChatOverlay returns that proxy.
		ChatGui plain = hud.chatOverlay;
		ChatOverlay proxy = hud.getDefaultChatOverlay();
		assertSame(plain, ((ChatOverlayProxy) proxy).getDelegate());
		assertSame(proxy, hud.getChatOverlay());
		ChatGui mine = new ChatGui(mc) {
		};
		mine.printChatMessage(new Component("mine"));
		hud.setChatOverlay(new ChatOverlayProxy(new ChatOverlayProxy(mine)));
		assertSame(mine, hud.getChatOverlay());
		frame();
		drawn("text mine @ 2 -9 ffffffff");
		hud.setChatOverlay(proxy);
		assertSame(plain, hud.chatOverlay);
		assertSame(proxy, hud.getChatOverlay());

		hud.getBossBars().bars.add("Wither");
		hud.getScoreboard().setVisible(true);
		RenderLog.entries.clear();
		// The only log entry is the texture clearing, but the call also hides the scoreboard and
		// drops the boss bars.
		hud.resetOverlays();
		assertEquals(List.of("textures cleared"), RenderLog.entries);
		assertFalse(hud.getScoreboard().visible);
		frame();
		assertFalse(RenderLog.has("text Wither"));
	}

	@Test
	void aPartRowOfHeartsCountsSoTheArmourSitsAboveIt() {
		// 20 health and 4 absorption: 12 hearts, the last two absorbing ones in a second row
		p.absorption = 4;
		p.totalArmorValue = 2;
		frame();
		// The second row lifts the armour by 10, from 191 to 181. It holds only the two absorbing
		// hearts, texture x 160, so no empty container is drawn at x 138.
		drawn("tex 122 201 52 0 9 9", "tex 122 191 160 0 9 9", "tex 130 191 160 0 9 9", "tex 122 181 34 9 9 9");
		notDrawn("tex 138 191 16 0 9 9");
	}

	@Test
	void crosshairRules() {
		GameSettings.attackIndicator = 1;
		HorseEntity target = new HorseEntity();
		// With indicator mode 1 and a living entity under the cursor, the icon 68 94 16 16 is
		// drawn in place of the bar. A dead target gets no indicator at all.
		mc.pointedEntity = target;
		frame();
		drawn("tex 205 129 68 94 16 16");
		target.alive = false;
		frame();
		assertFalse(RenderLog.has("tex 205 129 "));

		// a spectator sees the crosshair only over a block with a tile entity
		mc.pointedEntity = null;
		mc.playerController.setGameType(GameType.SPECTATOR);
		ItemModel chest = new ItemModel("chest", 1);
		chest.tileEntity = true;
		BlockPosition at = new BlockPosition(0, 63, 2);
		mc.world.setBlockState(at, chest.getDefaultState());
		mc.objectMouseOver = new HitResult(HitType.BLOCK, null, at);
		frame();
		drawn("tex 206 113 0 0 16 16");
		mc.objectMouseOver = new HitResult(HitType.BLOCK, null, new BlockPosition(0, 63, 0));
		frame();
		notDrawn("tex 206 113 0 0 16 16");
	}

	@Test
	void sleepFadeFallsAfter100AndTheSleepDataTurnsItOff() {
		// Past 100, the fade colour at 105 equals the one the survival test gets at 50.
		p.sleepTimer = 105;
		frame();
		drawn("rect 0 0 427 240 6e101020");
		p.getDataManager().set(DataKeys.SLEEP_KEY, new EntitySleepData(true));
		frame();
		assertFalse(RenderLog.has("rect 0 0 427 240"));
	}

	@Test
	void theNameTimerGoesOnForTheSameItemAndRestartsForAnother() {
		Item pick = new Item("pick");
		pick.maxDamage = 10;
		hold(pick);
		ticks(36);
		// a worn tool is the same item whatever its damage
		GameItemStack worn = new GameItemStack(pick, 1);
		worn.setItemDamage(3);
		p.inventory.mainInventory.set(0, worn);
		ticks(1);
		frame();
		// 37 ticks on one timer fade the name to 66, below the 80 seen after 36 ticks.
		drawn("text pick @ 201 181 66ffffff");
		// an item that does not wear tells its stacks apart by metadata
		hold(sword);
		ticks(36);
		GameItemStack other = new GameItemStack(sword, 1);
		other.setItemDamage(1);
		p.inventory.mainInventory.set(0, other);
		ticks(1);
		frame();
		// Full alpha after 37 ticks shows that the timer restarted for the new stack.
		drawn("text sword @ 198 181 ffffffff");
	}

	@Test
	void progressBarWithNoMaximumDrawsOnlyItsTexture() {
		Overlays.instance.getManager().progress = new ProgressInfo(7, 1, 0);
		frame();
		drawn("texture rect 7 0 16 427 240");
		assertFalse(RenderLog.has("rect 176 145"));
	}
}
