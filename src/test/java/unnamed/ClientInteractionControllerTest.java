/*
 * Drives the interaction controller of a fresh client in each test. It checks the packets gathered
 * on the connection's sent list, the world's block states and break progress, and the hooks
 * recorded by test blocks. The areas covered are digging, breaking, right-clicks, entity attacks,
 * window clicks, packet flushing and game modes. Every test builds its own client, so the
 * controller and the sent list start fresh each time. Listeners on the static event buses go
 * through on, which queues a removal that removeListeners runs after each test. STONE and DIRT sit
 * side by side at y 63, PUMPKIN is beside STONE, and ABOVE is directly over STONE.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.block.BlockLeftClick;
import dev.xdark.clientapi.event.block.BlockRightClick;
import dev.xdark.clientapi.event.entity.EntityLeftClick;
import dev.xdark.clientapi.event.entity.EntityRightClick;
import dev.xdark.clientapi.event.input.RightClick;
import dev.xdark.clientapi.event.inventory.WindowClick;
import dev.xdark.clientapi.inventory.ClickType;
import dev.xdark.clientapi.util.ActionResult;
import dev.xdark.clientapi.world.GameMode;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientInteractionControllerTest {
	private static final BlockPosition STONE = new BlockPosition(0, 63, 0);
	private static final BlockPosition DIRT = new BlockPosition(1, 63, 0);
	private static final BlockPosition PUMPKIN = new BlockPosition(0, 63, 1);
	private static final BlockPosition ABOVE = new BlockPosition(0, 64, 0);

	private final Minecraft mc = new Minecraft();
	private final ClientInteractionController ctl = mc.playerController;
	private final ClientPlayer player = mc.player;
	private final List<Object> sent = mc.connection.sent;
	/**
	 * sent aliases the connection's own list, so it sees each packet the controller sends. undo
	 * holds the listener removals queued for this test instance only.
	 */
	private final List<Runnable> undo = new ArrayList<>();

	// A block that records the hooks the controller calls
	static class TestBlock extends ItemModel {
		/**
		 * Hook names in call order. Tests compare the whole list, so an extra or reordered hook
		 * call fails them.
		 */
		final List<String> calls = new ArrayList<>();
		/**
		 * What onBlockActivated reports back to the controller; it stays false unless a test sets
		 * it.
		 */
		boolean activates;

		/**
		 * The hardness sets how fast a dig on this block advances: at 0.125, five damage steps
		 * reach the 0.625 checked in the first test.
		 */
		TestBlock(float hardness) {
			super("test:block", hardness);
		}

		@Override
		public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
			calls.add("clicked");
		}

		@Override
		public void onBlockLeftClicked(World world, BlockPosition pos, BlockState state, EntityPlayer player) {
			calls.add("leftClicked");
		}

		@Override
		public void onBlockBroken(World world, BlockPosition pos, BlockState state) {
			calls.add("broken");
		}

		@Override
		public boolean onBlockActivated(World world, int x, int y, int z, BlockState state, EntityPlayer player, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
			calls.add("activated");
			return activates;
		}
	}

	/**
	 * Adds the listener straight to the bus's list and queues its removal. The buses are static
	 * fields, so a listener left behind would keep firing in later tests.
	 */
	private <E extends Event> void on(dev.xdark.clientapi.event.EventBus<E> bus, Consumer<E> listener) {
		bus.getListeners().add(listener);
		undo.add(() -> bus.getListeners().remove(listener));
	}

	@AfterEach
	void removeListeners() {
		// Runs each queued removal so that every listener added through on is gone before the next
		// test.
		undo.forEach(Runnable::run);
	}

	/**
	 * Sets the position to the block's default state. It returns the block cast when it is a
	 * TestBlock, so callers can read its calls, and null for any other block.
	 */
	private TestBlock place(BlockPosition pos, ItemModel block) {
		mc.world.setBlockState(pos, block.getDefaultState());
		return block instanceof TestBlock ? (TestBlock) block : null;
	}

	/**
	 * Puts a new stack in the main hand and returns it, so tests can wear, count or compare it
	 * afterwards.
	 */
	private GameItemStack hold(Item item, int count) {
		GameItemStack stack = new GameItemStack(item, count);
		player.setHeldItem(Hand.MAIN_HAND, stack);
		return stack;
	}

	/**
	 * Builds an expected digging packet; assertions compare it with sent entries by equals.
	 */
	private static PlayerDiggingPacket dig(DiggingAction action, BlockPosition pos, Direction facing) {
		return new PlayerDiggingPacket(action, pos, facing);
	}

	/**
	 * Air is told apart by the state's material, compared by identity with PotionEffectType.AIR.
	 */
	private boolean isAir(BlockPosition pos) {
		return mc.world.getBlockState(pos).getMaterial() == PotionEffectType.AIR;
	}

	@Test
	void survivalDigBreaksAtOnceOrAddsOneHitPerCall() {
		// Plain dirt breaks on the first click, leaves no dig running and still sends a start
		// packet, as the sent list below shows.
		assertTrue(ctl.clickBlock(DIRT, Direction.UP));
		assertTrue(isAir(DIRT));
		assertFalse(ctl.isDestroying());

		TestBlock block = place(STONE, new TestBlock(0.125F));
		assertTrue(ctl.clickBlock(STONE, Direction.UP));
		assertEquals(List.of(dig(DiggingAction.START_DESTROY_BLOCK, DIRT, Direction.UP), dig(DiggingAction.START_DESTROY_BLOCK, STONE, Direction.UP)), sent);
		assertEquals(List.of("clicked"), block.calls);
		assertTrue(ctl.isDestroying());
		// Starting a dig records no break progress; progress only appears after
		// onPlayerDamageBlock calls.
		assertFalse(mc.world.breakProgress.containsKey(STONE));

		// Four damage calls bring one sound, and a fifth call adds the second.
		for (int i = 0; i < 4; i++) {
			assertTrue(ctl.onPlayerDamageBlock(STONE, Direction.UP));
		}
		List<PositionedSound> played = mc.getSoundHandler().played;
		assertEquals(1, played.size());
		ctl.onPlayerDamageBlock(STONE, Direction.UP);
		// 0.625 damage is stage 5; the sound plays on steps 0 and 4
		assertEquals(5, mc.world.breakProgress.get(STONE));
		assertEquals(2, played.size());
		assertEquals(STONE, played.get(0).pos());
		assertEquals(0.5F, played.get(0).pitch());
		// Only the two start packets went out, so damage calls that do not finish the block send
		// nothing.
		assertEquals(2, sent.size());
	}

	@Test
	void digKeepsAnEquivalentItemAndRestartsOnAnotherItemOrBlock() {
		Item pick = new Item("pick");
		pick.maxDamage = 5;
		hold(pick, 1);
		// The first damage step after the click is counted with the pick in hand. The worn copy
		// then continues the same dig rather than restarting it, giving progress 1.
		ctl.clickBlock(STONE, Direction.UP);
		ctl.onPlayerDamageBlock(STONE, Direction.UP);
		// a worn copy of the same tool is an equivalent item
		hold(pick, 1).setItemDamage(2);
		ctl.onPlayerDamageBlock(STONE, Direction.UP);
		assertEquals(1, mc.world.breakProgress.get(STONE));
		// A different item restarts the dig. An abort and a new start are sent, both with the new
		// facing NORTH, and the recorded progress is cleared.
		hold(new Item("stick"), 1);
		ctl.onPlayerDamageBlock(STONE, Direction.NORTH);
		assertFalse(mc.world.breakProgress.containsKey(STONE));
		// Damaging another position aborts the STONE dig and starts one on PUMPKIN.
		ctl.onPlayerDamageBlock(PUMPKIN, Direction.UP);
		assertEquals(List.of(dig(DiggingAction.START_DESTROY_BLOCK, STONE, Direction.UP),
				dig(DiggingAction.ABORT_DESTROY_BLOCK, STONE, Direction.NORTH), dig(DiggingAction.START_DESTROY_BLOCK, STONE, Direction.NORTH),
				dig(DiggingAction.ABORT_DESTROY_BLOCK, STONE, Direction.UP), dig(DiggingAction.START_DESTROY_BLOCK, PUMPKIN, Direction.UP)), sent);

		// Once PUMPKIN is air, a damage call returns false, ends the dig and adds no packet.
		place(PUMPKIN, Blocks.AIR);
		assertFalse(ctl.onPlayerDamageBlock(PUMPKIN, Direction.UP));
		assertFalse(ctl.isDestroying());
		assertEquals(5, sent.size());
	}

	@Test
	void clickBlockRefusesSpectatorsAdventureWithoutAToolAndProtectedBlocks() {
		// Each case returns false without sending or changing DIRT: spectator mode, adventure with
		// an empty hand or a stick, and survival on a position in the world info's protected
		// blocks.
		ctl.setGameType(GameType.SPECTATOR);
		assertFalse(ctl.clickBlock(DIRT, Direction.UP));
		ctl.setGameType(GameType.ADVENTURE);
		assertFalse(ctl.clickBlock(DIRT, Direction.UP));
		hold(new Item("stick"), 1);
		assertFalse(ctl.clickBlock(DIRT, Direction.UP));
		ctl.setGameType(GameType.SURVIVAL);
		mc.world.getWorldInfo().protectedBlocks.add(DIRT);
		assertFalse(ctl.clickBlock(DIRT, Direction.UP));
		assertEquals(List.of(), sent);
		assertFalse(isAir(DIRT));
	}

	@Test
	void breakBlockRemovesTheBlockAndWearsTheHeldTool() {
		// The pick has maxDamage 1 and is already at damage 1, so the wear from this break uses it
		// up and the hand becomes GameItemStack.EMPTY.
		TestBlock block = place(STONE, new TestBlock(0.1F));
		Item pick = new Item("pick");
		pick.maxDamage = 1;
		hold(pick, 1).setItemDamage(1);

		assertTrue(ctl.breakBlock(STONE));
		// The world logs one event string made of code 2001, the position and the block id. The
		// hooks run leftClicked before broken.
		assertEquals(List.of("2001 " + STONE + " " + block.id), mc.world.events);
		assertEquals(List.of("leftClicked", "broken"), block.calls);
		assertTrue(isAir(STONE));
		assertSame(GameItemStack.EMPTY, player.getMainHandItem());
		// The position is air now, so a second break returns false.
		assertFalse(ctl.breakBlock(STONE));
	}

	@Test
	void breakBlockFollowsModeItemAndBlockKind() {
		ctl.setGameType(GameType.SPECTATOR);
		assertFalse(ctl.breakBlock(STONE));

		// Adventure mode breaks only with a held item whose canHarvestBlock accepts the state. An
		// empty hand or a plain stick is refused.
		ctl.setGameType(GameType.ADVENTURE);
		assertFalse(ctl.breakBlock(STONE));
		hold(new Item("stick"), 1);
		assertFalse(ctl.breakBlock(STONE));
		hold(new Item("pick") {
			@Override
			public boolean canHarvestBlock(BlockState state) {
				return true;
			}
		}, 1);
		assertTrue(ctl.breakBlock(STONE));

		// In creative a held RestrictedItem stops the break. A held tool is not worn: its damage
		// stays 1 afterwards.
		ctl.setGameType(GameType.CREATIVE);
		hold(new RestrictedItem("barrier"), 1);
		assertFalse(ctl.breakBlock(DIRT));
		Item pick = new Item("pick");
		pick.maxDamage = 1;
		GameItemStack tool = hold(pick, 1);
		tool.setItemDamage(1);
		assertTrue(ctl.breakBlock(DIRT));
		assertEquals(1, tool.getMetadata());

		// Both NoClickBlock and NoInteractBlock refuse a break unless the player is sneaking.
		for (ItemModel kind : new ItemModel[] {new NoClickBlock("test:noclick", 0), new NoInteractBlock("test:nointeract", 0)}) {
			place(PUMPKIN, kind);
			player.sneaking = false;
			assertFalse(ctl.breakBlock(PUMPKIN));
			player.sneaking = true;
			assertTrue(ctl.breakBlock(PUMPKIN));
		}
	}

	@Test
	void creativeClickBreaksAtOnceThenHoldsOffFiveCalls() {
		ctl.setGameType(GameType.CREATIVE);
		// Creative breaks STONE on the first click. The next five damage calls on DIRT return true
		// but leave it standing, and the sixth breaks it.
		assertTrue(ctl.clickBlock(STONE, Direction.UP));
		assertTrue(isAir(STONE));
		for (int i = 0; i < 5; i++) {
			assertTrue(ctl.onPlayerDamageBlock(DIRT, Direction.UP));
		}
		assertFalse(isAir(DIRT));
		assertTrue(ctl.onPlayerDamageBlock(DIRT, Direction.UP));
		assertTrue(isAir(DIRT));

		// With the world's handlesBlockClicks set, a creative click still sends its start packet
		// but leaves PUMPKIN in place.
		mc.world.handlesBlockClicks = true;
		ctl.clickBlock(PUMPKIN, Direction.UP);
		assertFalse(isAir(PUMPKIN));
		assertEquals(List.of(dig(DiggingAction.START_DESTROY_BLOCK, STONE, Direction.UP), dig(DiggingAction.START_DESTROY_BLOCK, DIRT, Direction.UP), dig(DiggingAction.START_DESTROY_BLOCK, PUMPKIN, Direction.UP)), sent);
	}

	@Test
	void resetBlockRemovingAbortsOnlyDuringADig() {
		// With no dig running, a reset sends nothing, and the attack cooldown then reads 1.
		ctl.resetBlockRemoving();
		assertEquals(1F, player.attackCooldown);
		ctl.clickBlock(STONE, Direction.UP);
		ctl.onPlayerDamageBlock(STONE, Direction.UP);
		assertTrue(mc.world.breakProgress.containsKey(STONE));
		// The first reset aborts the dig with facing DOWN and clears the progress. The second
		// finds no dig and sends nothing. The cooldown reads 0 afterwards.
		ctl.resetBlockRemoving();
		ctl.resetBlockRemoving();
		assertEquals(List.of(dig(DiggingAction.START_DESTROY_BLOCK, STONE, Direction.UP), dig(DiggingAction.ABORT_DESTROY_BLOCK, STONE, Direction.DOWN)), sent);
		assertFalse(mc.world.breakProgress.containsKey(STONE));
		assertEquals(0F, player.attackCooldown);
		assertFalse(ctl.isDestroying());
	}

	@Test
	void cancelledBlockLeftClickSendsNothing() {
		// clickBlock still returns true when the BlockLeftClick event is cancelled, but nothing is
		// sent and DIRT stays.
		on(BlockLeftClick.BUS, e -> e.setCancelled(true));
		assertTrue(ctl.clickBlock(DIRT, Direction.UP));
		assertEquals(List.of(), sent);
		assertFalse(isAir(DIRT));
	}

	@Test
	void rightClickOnABlockSendsTheHitAndPlacesTheHeldBlock() {
		GameItemStack dirt = hold(Item.getItemFromBlock(Blocks.DIRT), 2);
		// The hit is sent relative to the clicked block: (0.5, 64, 0.25) against STONE at (0, 63,
		// 0) gives (0.5, 1, 0.25).
		HitVec hit = new HitVec(0.5, 64, 0.25);
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithBlock(player, mc.world, STONE, Direction.UP, hit, Hand.MAIN_HAND));
		assertEquals(List.of(new PlayerInteractBlockPacket(STONE, Direction.UP, Hand.MAIN_HAND, 0.5F, 1F, 0.25F)), sent);
		// The dirt item places its block on the UP side, at ABOVE, and uses one of the two items.
		assertSame(Blocks.DIRT, mc.world.getBlockState(ABOVE).getBlock());
		assertEquals(1, dirt.getCount());
	}

	@Test
	void rightClickOnABlockFollowsEventProtectionActivationAndItem() {
		HitVec hit = new HitVec(0.5, 64, 0.5);
		// The listener sets FAIL for DIRT and null for every other position. The later STONE
		// clicks still succeed.
		on(BlockRightClick.BUS, e -> e.setResult(e.getPos().equals(DIRT) ? ActionResult.FAIL : null));
		assertEquals(InteractionResult.FAIL, ctl.interactWithBlock(player, mc.world, DIRT, Direction.UP, hit, Hand.MAIN_HAND));
		// A protected position fails as well, and neither refusal sends a packet.
		mc.world.getWorldInfo().protectedBlocks.add(PUMPKIN);
		assertEquals(InteractionResult.FAIL, ctl.interactWithBlock(player, mc.world, PUMPKIN, Direction.UP, hit, Hand.MAIN_HAND));
		assertEquals(List.of(), sent);

		TestBlock block = place(STONE, new TestBlock(0));
		block.activates = true;
		// Sneaking with an empty hand still activates the block. Sneaking while holding dirt skips
		// activation and places the dirt, so calls holds one activated and one dirt is used.
		player.sneaking = true;
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithBlock(player, mc.world, STONE, Direction.UP, hit, Hand.MAIN_HAND));
		GameItemStack dirt = hold(Item.getItemFromBlock(Blocks.DIRT), 2);
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithBlock(player, mc.world, STONE, Direction.UP, hit, Hand.MAIN_HAND));
		assertEquals(List.of("activated"), block.calls);
		assertEquals(1, dirt.getCount());
		assertEquals(2, sent.size());

		// the spot above is now taken
		assertEquals(InteractionResult.FAIL, ctl.interactWithBlock(player, mc.world, STONE, Direction.UP, hit, Hand.MAIN_HAND));
		// The failed placement adds no packet.
		assertEquals(2, sent.size());

		player.sneaking = false;
		block.activates = false;
		// Not sneaking, with no activation and the dirt on cooldown, gives PASS. Items of
		// NoClickBlock and NoInteractBlock give FAIL. Each of the three calls still sends one
		// interact packet, taking sent from 2 to 5.
		player.getCooldownTracker().cooling.add(dirt.getItem());
		assertEquals(InteractionResult.PASS, ctl.interactWithBlock(player, mc.world, STONE, Direction.WEST, hit, Hand.MAIN_HAND));
		for (ItemModel kind : new ItemModel[] {new NoClickBlock("test:noclick", 0), new NoInteractBlock("test:nointeract", 0)}) {
			hold(Item.getItemFromBlock(kind), 1);
			assertEquals(InteractionResult.FAIL, ctl.interactWithBlock(player, mc.world, STONE, Direction.WEST, hit, Hand.MAIN_HAND));
		}
		assertEquals(5, sent.size());

		// Creative placement puts a pumpkin west of STONE. The stack keeps its count of 2 and its
		// metadata 3.
		ctl.setGameType(GameType.CREATIVE);
		GameItemStack pumpkins = hold(Item.getItemFromBlock(Blocks.PUMPKIN), 2);
		pumpkins.setItemDamage(3);
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithBlock(player, mc.world, STONE, Direction.WEST, hit, Hand.MAIN_HAND));
		assertSame(Blocks.PUMPKIN, mc.world.getBlockState(STONE.offset(Direction.WEST)).getBlock());
		assertEquals(2, pumpkins.getCount());
		assertEquals(3, pumpkins.getMetadata());
	}

	@Test
	void useHeldItemSendsTheSwingAndReplacesAChangedStack() {
		// The held item's right-click answers with another stack, which replaces the main-hand
		// stack; the only packet is the hand animation.
		GameItemStack full = new GameItemStack(new Item("bucket"), 1);
		GameItemStack empty = hold(new Item("water bucket") {
			@Override
			public ResultHolder onItemRightClick(World world, EntityPlayer player, Hand hand) {
				return new ResultHolder(InteractionResult.SUCCESS, full);
			}
		}, 1);
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithEntity(player, mc.world, Hand.MAIN_HAND));
		assertSame(full, player.getMainHandItem());
		assertEquals(List.of(new AnimateHandPacket(Hand.MAIN_HAND)), sent);

		player.setHeldItem(Hand.MAIN_HAND, empty);
		// With the item on cooldown the result is PASS and the stack stays, yet one packet still
		// goes out, taking sent to 2.
		player.getCooldownTracker().cooling.add(empty.getItem());
		assertEquals(InteractionResult.PASS, ctl.interactWithEntity(player, mc.world, Hand.MAIN_HAND));
		assertSame(empty, player.getMainHandItem());
		assertEquals(2, sent.size());

		// A spectator gets PASS. A RightClick listener setting FAIL turns the result into FAIL,
		// and neither case sends anything.
		ctl.setGameType(GameType.SPECTATOR);
		assertEquals(InteractionResult.PASS, ctl.interactWithEntity(player, mc.world, Hand.MAIN_HAND));
		on(RightClick.BUS, e -> e.setResult(ActionResult.FAIL));
		assertEquals(InteractionResult.FAIL, ctl.interactWithEntity(player, mc.world, Hand.MAIN_HAND));
		assertEquals(2, sent.size());
	}

	@Test
	void entityAttackAndInteractionsReachTheServer() {
		Entity2 target = new Entity2() {
			@Override
			public InteractionResult applyPlayerInteraction(EntityPlayer player, HitVec hitVec, Hand hand) {
				return InteractionResult.SUCCESS;
			}
		};
		target.posX = 10;
		target.posY = 64;
		target.posZ = 5;
		// The attack first sends the selected hotbar slot 2, then the use-entity packet, and
		// leaves the attack cooldown at 0.
		player.inventory.selectedSlot = 2;
		ctl.attackEntity(player, target);
		assertEquals(List.of(new HeldItemChangePacket(2), new UseEntityPacket(target)), sent);
		assertEquals(0F, player.attackCooldown);

		// An interaction makes the entity the one returned by getTargetEntity.
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithEntityAt(player, target, Hand.OFF_HAND));
		assertEquals(new UseEntityPacket(target, Hand.OFF_HAND), sent.get(2));
		assertSame(target, ctl.getTargetEntity());
		// The hit is sent relative to the target: (10.5, 65, 5.25) minus (10, 64, 5) gives (0.5,
		// 1.0, 0.25).
		assertEquals(InteractionResult.SUCCESS, ctl.interactWithEntityHit(player, target, new HitResult(HitType.ENTITY, new HitVec(10.5, 65, 5.25), null), Hand.MAIN_HAND));
		UseEntityPacket at = (UseEntityPacket) sent.get(3);
		assertEquals(List.of(0.5, 1.0, 0.25), List.of(at.hitVec().x, at.hitVec().y, at.hitVec().z));

		ctl.setGameType(GameType.SPECTATOR);
		player.attackCooldown = 1;
		ctl.attackEntity(player, target);
		assertEquals(1F, player.attackCooldown);
		assertEquals(InteractionResult.PASS, ctl.interactWithEntityAt(player, target, Hand.MAIN_HAND));
		Entity2 other = new Entity2();
		// With EntityRightClick set to FAIL, both interaction calls on other fail, even with a
		// null hit, and other still becomes the target.
		on(EntityRightClick.BUS, e -> e.setResult(ActionResult.FAIL));
		assertEquals(InteractionResult.FAIL, ctl.interactWithEntityAt(player, other, Hand.MAIN_HAND));
		assertEquals(InteractionResult.FAIL, ctl.interactWithEntityHit(player, other, null, Hand.MAIN_HAND));
		assertSame(other, ctl.getTargetEntity());
		on(EntityLeftClick.BUS, e -> e.setCancelled(true));
		ctl.attackEntity(player, other);
		assertEquals(6, sent.size());
	}

	@Test
	void windowClickPicksUpTheSlotAndSendsTheTransaction() {
		Container container = player.container;
		GameItemStack apples = new GameItemStack(new Item("apple"), 3);
		// QUICK_MOVE on slot 0 returns the apples and is sent as InternalClickType.QUICK_MOVE. A
		// click on slot 5, beyond the single slot, returns EMPTY. The transaction numbers run 1
		// then 2.
		container.inventorySlots.add(new Slot(apples));
		assertSame(apples, ctl.windowClick(0, 0, 1, ClickType.QUICK_MOVE));
		assertSame(GameItemStack.EMPTY, ctl.windowClick2(0, 5, 0, InternalClickType.PICKUP, player));
		assertEquals(List.of(new ClickWindowPacket(0, 0, 1, InternalClickType.QUICK_MOVE, apples, (short) 1),
				new ClickWindowPacket(0, 5, 0, InternalClickType.PICKUP, GameItemStack.EMPTY, (short) 2)), sent);
	}

	@Test
	void windowClickHonoursTheEventAndTheClickTags() {
		// Showing a ContainerScreen lets each click's refresh be counted.
		ContainerScreen screen = new ContainerScreen();
		mc.displayScreen(screen);
		Container container = player.container;
		GameItemStack cancel = new GameItemStack(new Item("cancel"), 1);
		cancel.tag = new NBTTagCompound();
		cancel.tag.set("CancelClick", true);
		GameItemStack silent = new GameItemStack(new Item("silent"), 1);
		silent.tag = new NBTTagCompound();
		silent.tag.set("SilentClick", true);
		container.inventorySlots.add(new Slot(cancel));
		container.inventorySlots.add(new Slot(silent));

		// A CancelClick tag on the clicked stack makes the click return EMPTY and send nothing,
		// with one screen refresh.
		assertSame(GameItemStack.EMPTY, ctl.windowClick2(0, 0, 0, InternalClickType.PICKUP, player));
		assertEquals(List.of(), sent);
		assertEquals(1, screen.refreshes);
		// A SilentClick stack is returned, refreshes the screen and sends one packet.
		assertSame(silent, ctl.windowClick2(0, 1, 0, InternalClickType.PICKUP, player));
		assertEquals(2, screen.refreshes);
		// In window 7 the CancelClick tag does not stop the click: the stack comes back, a packet
		// goes out and there is no refresh.
		assertSame(cancel, ctl.windowClick2(7, 0, 0, InternalClickType.PICKUP, player));
		assertEquals(2, sent.size());

		container.getSlot(0).stack = silent;
		// A cancelled WindowClick returns EMPTY, refreshes the screen, leaves the slot's stack and
		// sends nothing.
		on(WindowClick.BUS, e -> e.setCancelled(true));
		assertSame(GameItemStack.EMPTY, ctl.windowClick2(0, 0, 0, InternalClickType.PICKUP, player));
		assertEquals(3, screen.refreshes);
		assertSame(silent, container.getSlot(0).getStack());
		assertEquals(2, sent.size());
	}

	@Test
	void packetsGoOutOnlyWhenTheyApply() {
		GameItemStack stone = new GameItemStack(Item.getItemFromBlock(Blocks.STONE), 1);
		List<String> ran = new ArrayList<>();
		// The queued task runs on the first flush only. HeldItemChangePacket(3) comes first in
		// sent, ahead of the creative packets.
		mc.connection.getPacketQueue().pending.add(() -> ran.add("packet"));
		player.inventory.selectedSlot = 3;
		ctl.flushPackets();
		ctl.flushPackets();
		assertEquals(List.of("packet"), ran);
		// Outside creative, setting or dropping a creative stack sends nothing. In creative, a
		// drop of EMPTY is skipped and a real drop goes out with slot -1.
		ctl.setCreativeStack(stone, 36);
		ctl.dropCreativeStack(stone);
		ctl.setGameType(GameType.CREATIVE);
		ctl.setCreativeStack(stone, 36);
		ctl.dropCreativeStack(GameItemStack.EMPTY);
		ctl.dropCreativeStack(stone);
		SlotRef ref = new SlotRef();
		ctl.sendCreativeSlot(5, ref, true, player);
		ctl.sendHotbarSlot(1, 2);
		// The pick goes out as an MC|PickItem custom payload whose bytes are compared below.
		ctl.pickItem(300);
		player.activeHand = Hand.MAIN_HAND;
		// Releasing sends RELEASE_USE_ITEM at BlockPosition.ZERO facing DOWN, and the hand is no
		// longer active.
		ctl.releaseUseItem(player);
		assertEquals(List.of(new HeldItemChangePacket(3), new SetCreativeSlotPacket(36, stone), new SetCreativeSlotPacket(-1, stone),
				new InventoryActionPacket(5, ref, true), new ButtonClickPacket(1, 2),
				new CustomPayloadPacket("MC|PickItem", Unpooled.wrappedBuffer(new byte[] {(byte) 0xAC, 0x02})),
				dig(DiggingAction.RELEASE_USE_ITEM, BlockPosition.ZERO, Direction.DOWN)), sent);
		assertFalse(player.isHandActive());
	}

	@Test
	void gameModeDrivesAbilitiesAndQueries() {
		PlayerAbilities abilities = (PlayerAbilities) player.abilities;
		// Example: SPECTATOR gives allowFlying, no allowEdit, no HUD bars and flying allowed.
		// ADVENTURE gives HUD bars, no edit and no flying. isSurvival is true for every type
		// except CREATIVE.
		for (GameType type : GameType.values()) {
			ctl.setGameType(type);
			assertEquals(GameMode.valueOf(type.name()), ctl.getGameMode());
			assertEquals(type == GameType.CREATIVE, abilities.creative);
			assertEquals(type == GameType.CREATIVE || type == GameType.SPECTATOR, abilities.allowFlying);
			assertEquals(type == GameType.SURVIVAL || type == GameType.CREATIVE, abilities.allowEdit);
			assertEquals(type == GameType.SPECTATOR, ctl.isSpectator());
			assertEquals(type == GameType.CREATIVE, ctl.isCreative2());
			assertEquals(type != GameType.CREATIVE, ctl.isSurvival());
			assertEquals(type == GameType.CREATIVE, ctl.extendedReach());
			boolean bars = type == GameType.SURVIVAL || type == GameType.ADVENTURE;
			assertEquals(bars, ctl.shouldDrawHUD());
			assertEquals(!bars, ctl.isFlyingAllowed());
		}
		// createPlayer gives a player in the world passed to it.
		assertSame(mc.world, ctl.createPlayer(mc.world, null, null).world);

		// Only a HorseEntity mount counts, not a plain Entity2.
		assertFalse(ctl.isRidingHorse());
		player.ridingEntity = new Entity2();
		assertFalse(ctl.isRidingHorse());
		player.ridingEntity = new HorseEntity();
		assertTrue(ctl.isRidingHorse());
	}

	@Test
	void errorsGoToTheHandlerAndAreRethrownUnchanged() {
		RuntimeException failure = new IllegalStateException("block hook failed");
		place(STONE, new ItemModel("test:broken", 0) {
			@Override
			public void onBlockLeftClicked(World world, BlockPosition pos, BlockState state, EntityPlayer player) {
				throw failure;
			}
		});
		// With the default handler, the hook's exception reaches the caller as the same object.
		assertSame(failure, assertThrows(IllegalStateException.class, () -> ctl.breakBlock(STONE)));

		// The handler is a static field, so it is swapped inside try and restored in finally to
		// keep other tests unaffected.
		Consumer<Throwable> before = ExceptionHandlers.handler;
		List<Throwable> handled = new ArrayList<>();
		ExceptionHandlers.handler = handled::add;
		try {
			assertSame(failure, assertThrows(IllegalStateException.class, () -> ctl.breakBlock(STONE)));
		} finally {
			ExceptionHandlers.handler = before;
		}
		// The replacement saw the failure once, and the same exception was still rethrown.
		assertEquals(List.of(failure), handled);
	}
}
