/*
 * Drives the local player's interactions with the world. This covers left and right clicks on
 * blocks and entities, block digging, item use, inventory window clicks and creative-slot edits.
 * Each action is applied locally and mirrored to the server as packets through netHandler. Public
 * actions first fire the matching client-API event, converting their arguments through ApiAdapter,
 * and a cancelled event or a non-null event result ends the action early. Digging is a small state
 * machine that clickBlock, onPlayerDamageBlock, resetBlockRemoving and breakBlock share through
 * the digging fields, and nearly every branch depends on gameType. Most methods report any
 * throwable to ExceptionHandlers.handler when one is set and then rethrow it unchecked through
 * sneakyThrow.
 */
package unnamed;

import dev.xdark.clientapi.entity.Entity;
import dev.xdark.clientapi.event.block.BlockLeftClick;
import dev.xdark.clientapi.event.block.BlockRightClick;
import dev.xdark.clientapi.event.entity.EntityLeftClick;
import dev.xdark.clientapi.event.entity.EntityRightClick;
import dev.xdark.clientapi.event.input.RightClick;
import dev.xdark.clientapi.event.inventory.WindowClick;
import dev.xdark.clientapi.game.PlayerController;
import dev.xdark.clientapi.inventory.ClickType;
import dev.xdark.clientapi.item.ItemStack;
import dev.xdark.clientapi.math.BlockPos;
import dev.xdark.clientapi.math.RayTraceResult;
import dev.xdark.clientapi.math.Vec3d;
import dev.xdark.clientapi.util.EnumFacing;
import dev.xdark.clientapi.util.EnumHand;
import dev.xdark.clientapi.world.GameMode;
import dev.xdark.feder.NetUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * One instance serves one connection: netHandler receives every outgoing packet, and context
 * supplies the current player, world, screen and sound handler. All digging and click-tracking
 * fields are plain instance state, read and written only through the methods below.
 */
public final class ClientInteractionController implements PlayerController {
	/**
	 * Block currently being dug. It starts at (-1, -1, -1), so no real position matches before the
	 * first dig. breakBlock later sets its y to -1 so a finished block no longer matches.
	 */
	private BlockPosition currentBlockPos;
	/**
	 * Main-hand stack held when the current dig began. isSameBlockAndItem compares the held stack
	 * against it, so switching tools mid-dig restarts the dig instead of continuing it.
	 */
	private GameItemStack currentItem;
	/**
	 * Digging flag used as a boolean: 1 while a survival-style dig is in progress, 0 otherwise.
	 * Only clickBlock sets it to 1. onPlayerDamageBlock, resetBlockRemoving and the air check
	 * clear it.
	 */
	private int isDestroyingBlock;
	/**
	 * Current game mode. It selects the creative, spectator and limited-interaction branches
	 * everywhere, and only setGameType changes it after construction.
	 */
	private GameType gameType;
	// Both values are kept XOR-masked through IntMask
	private volatile int curBlockDamage;
	/**
	 * Count of onPlayerDamageBlock calls to skip, stored as an int with the same read/write
	 * expressions as curBlockDamage but without the float conversion. It is set to 5 after a
	 * creative hit or a finished break.
	 */
	private volatile int blockHitDelay;
	/**
	 * Set to 1 on entry to the block and item click handlers and back to 0 before each of their
	 * normal returns, so isProcessing reports whether one of those handlers is currently running.
	 */
	private int isProcessingClick;
	/**
	 * Position of the most recent block click or right-click. It is recorded before any event
	 * fires, so it is set even when the action is then cancelled.
	 */
	private BlockPosition lastClickPos;
	/**
	 * Entity passed to the last entity right-click, recorded before the event fires. It is exposed
	 * through getTargetEntity.
	 */
	private Entity2 targetEntity;
	private final NetConnection netHandler;
	private final ModThreads context;
	/**
	 * Number of damage ticks applied to the current block. It paces the digging sound and is reset
	 * to 0 when a dig starts or a block breaks.
	 */
	private int stepCounter;
	/**
	 * Hotbar slot last reported to the server. It starts at 0, so the first sync only sends a
	 * packet if the player has moved off slot 0.
	 */
	private int lastHeldSlot;
	public static SharedInstanceType sharedInstance;
	public SharedHandlerType sharedHandler;
	public static volatile SharedProviderType sharedProvider;

	/**
	 * Fires the API entity left-click event for the converted target and returns true when a
	 * listener cancelled it. The player argument is not passed on to the event.
	 */
	private boolean fireEntityLeftClick(final EntityPlayer player, final Entity2 target) {
        try {
            try {
				return EntityLeftClick.BUS.fire(new EntityLeftClickEvent((Entity) ApiAdapter.convert(target))).isCancelled();
            } catch (Throwable t) {
                // A throwable from the event call or its conversions is handed to the global
                // exception consumer when one is registered, and is then rethrown unchanged. The
                // outer catch only converts it to an unchecked throw, so the consumer sees each
                // error once.
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            // sneakyThrow rethrows the same throwable object without wrapping it. Callers
            // therefore see the original exception type even though this method declares no
            // checked exceptions.
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Fires the API block left-click event with the position and face converted to API types. A
	 * true return means a listener cancelled the click, and clickBlock then does nothing else.
	 */
	private boolean fireBlockLeftClick(final BlockPosition pos, final Direction direction) {
        try {
            try {
				return BlockLeftClick.BUS.fire(new BlockLeftClickEvent((BlockPos) ApiAdapter.convert(pos), (EnumFacing) ApiAdapter.convert(direction))).isCancelled();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Converts the event's result back to the internal InteractionResult. Callers treat a null
	 * result as "no listener decided" and go on with their default handling, and any non-null
	 * value is returned to their caller as-is.
	 */
	private InteractionResult fireEntityRightClick(final EntityPlayer player, final Entity2 target, final HitResult result, final Hand hand) {
        try {
            try {
				return (InteractionResult) ApiAdapter.convert(EntityRightClick.BUS.fire(new EntityRightClickEvent((Entity) ApiAdapter.convert(target), (RayTraceResult) ApiAdapter.convert(result), (EnumHand) ApiAdapter.convert(hand))).getResult());
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Fires the API block right-click event. Only the position, face, hit vector and hand reach
	 * the event; the player and world parameters are not used.
	 */
	private InteractionResult fireBlockRightClick(final ClientPlayer player, final ClientWorld world, final BlockPosition pos, final Direction facing, final HitVec vec, final Hand hand) {
        try {
            try {
				return (InteractionResult) ApiAdapter.convert(BlockRightClick.BUS.fire(new BlockRightClickEvent((BlockPos) ApiAdapter.convert(pos), (EnumFacing) ApiAdapter.convert(facing), (Vec3d) ApiAdapter.convert(vec), (EnumHand) ApiAdapter.convert(hand))).getResult());
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Fires the general API right-click event carrying only the hand. interactWithEntity uses its
	 * non-null result as the final answer.
	 */
	private InteractionResult fireRightClick(final EntityPlayer player, final World world, final Hand hand) {
        try {
            try {
				return (InteractionResult) ApiAdapter.convert(RightClick.BUS.fire(new RightClickEvent((EnumHand) ApiAdapter.convert(hand))).getResult());
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	// Items tagged CancelClick cancel the click; CancelClick and SilentClick both refresh the open inventory screen
	private void handleWindowClickEvent(final int windowId, int slotId, final int button, final InternalClickType clickType, final EntityPlayer player, final CallbackInfoReturnable ci) {
        // Runs before every windowClick2. It marks ci cancelled, through setReturnValue on a
        // cancellable CallbackInfoReturnable, whenever the click must not reach the container or
        // the server.
        try {
            try {
                // A cancelled API event always blocks the click with an EMPTY return, whatever
                // slot was clicked.
                if (WindowClick.BUS.fire(new WindowClickEvent(windowId, slotId, button, (ClickType) ApiAdapter.convert(clickType))).isCancelled()) {
                    ci.setReturnValue(GameItemStack.EMPTY);
					// The open screen is refreshed only when it is an inventory screen, so the
					// displayed slots match the container again after the blocked click.
					Screen screen = context.screen;
                    if (screen instanceof InventoryScreenAccess) {
                        ((ContainerScreen) screen).refreshInventory();
                    }
                } else if (slotId >= 0) {
					Container container = context.player.container;

                    // Guards the getSlot call: a slotId equal to or above the slot count returns
                    // without blocking. For example, slotId 45 on a 45-slot container is ignored.
                    if (container.inventorySlots.size() <= slotId) {
                        return;
                    }
                    // Only clicks aimed at the player's own container window are inspected. Clicks
                    // on any other window id proceed untouched.
                    if (windowId == container.windowId) {
                        GameItemStack stack = container.getSlot(slotId).getStack();

                        // A slot with no stack object cannot carry tags, so the click proceeds.
                        if (stack == null) {
                            return;
                        }
                        NBTTagCompound customNBT = stack.getTagCompound();

                        if (customNBT != null) {
                            boolean cancel = customNBT.hasKey("CancelClick");
                            boolean silent = customNBT.hasKey("SilentClick");

                            // SilentClick alone lets the click go through but still refreshes the
                            // screen. Only CancelClick sets the EMPTY return and so blocks the
                            // click.
                            if (cancel || silent) {
                                if (cancel) {
                                    ci.setReturnValue(GameItemStack.EMPTY);
                                }
								Screen screen = context.screen;
                                if (screen instanceof InventoryScreenAccess) {
                                    ((ContainerScreen) screen).refreshInventory();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Sends the selected hotbar slot only when it differs from the last one sent. For example,
	 * lastHeldSlot 0 with slot 3 selected sends 3 once, and later calls send nothing until the
	 * selection changes. Dig, use and attack paths call this first so the server applies their
	 * packets to the right item.
	 */
	private void flushSyncHeldSlot() {
        try {
            try {
                int selectedSlot = context.player.inventory.selectedSlot;

                if (selectedSlot != lastHeldSlot) {
                    lastHeldSlot = selectedSlot;
                    netHandler.send(new HeldItemChangePacket(selectedSlot));
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Stores IntMask.mask itself as the starting encoded value of both masked fields, rather than
	 * an encoded number. clickBlock and the break path overwrite curBlockDamage with an encoded
	 * zero before relying on it.
	 */
	public ClientInteractionController(final ModThreads mod, final NetConnection connection) {
		this.curBlockDamage = IntMask.mask;
		this.blockHitDelay = IntMask.mask;
		this.currentBlockPos = new BlockPosition(-1, -1, -1);
		this.currentItem = GameItemStack.EMPTY;
		this.gameType = GameType.SURVIVAL;
		context = mod;
		netHandler = connection;
	}

	/**
	 * The HUD is drawn only in modes whose isSurvivalOrAdventure is true.
	 */
	@Override
	public boolean shouldDrawHUD() {
        try {
            try {
                return gameType.isSurvivalOrAdventure();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Stores the new mode and immediately applies its abilities to context.player, so a player
	 * must already exist when this is called.
	 */
	public void setGameType(final GameType type) {
        try {
            try {
                gameType = type;
                gameType.applyAbilities(context.player.abilities);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * True only for the SPECTATOR mode; isSpectatorMode returns the same value.
	 */
	public boolean isSpectator() {
        try {
            try {
                return gameType == GameType.SPECTATOR;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Overwrites the given player's yaw with -180 degrees, whatever its current rotation.
	 */
	public void resetYaw(final EntityPlayer player) {
        try {
            try {
                player.rotationYaw = -180f;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Leaves gameType unchanged and reapplies the current mode's abilities to the given player.
	 */
	public void setGameTypeFromPacket(final EntityPlayer player) {
        try {
            try {
                gameType.applyAbilities(player.abilities);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Starts a block hit. In creative it breaks at once; otherwise it either breaks an instantly
	 * breakable block or begins tracking a new dig. It returns true when the click counts as
	 * handled and false when the mode, held item or world forbids it.
	 */
	public boolean clickBlock(final BlockPosition pos, final Direction direction) {
        try {
            try {
                // The flag is raised before the event fires and cleared on each normal return
                // below.
                isProcessingClick = 1;
                lastClickPos = pos;
                // A cancelled event returns true, so callers treat it as handled, and no packet is
                // sent.
                if (fireBlockLeftClick(pos, direction)) {
                    isProcessingClick = 0;
                    return true;
                }
                // In limited-interaction modes, spectators can never hit blocks. A player without
                // edit permission must hold a non-empty main-hand stack that can harvest the
                // block's current state.
                if (gameType.hasLimitedInteractions()) {
                    if (gameType == GameType.SPECTATOR) {
                        isProcessingClick = 0;
                        return false;
                    }

                    if (!context.player.isAllowEdit()) {
                        GameItemStack heldStack = context.player.getMainHandItem();

                        if (heldStack.isEmpty()) {
                            isProcessingClick = 0;
                            return false;
                        }

                        if (!heldStack.canHarvest(context.world.getBlockState(pos))) {
                            isProcessingClick = 0;
                            return false;
                        }
                    }
                }

                // Positions the world info marks as not modifiable are refused before any digging
                // packet is sent.
                if (!context.world.getWorldInfo().isBlockModifiable(pos)) {
                    isProcessingClick = 0;
                    return false;
                }

                // Creative sends the start packet and breaks immediately, unless the world's
                // handleBlockClick returns true. It then arms a 5-call delay so
                // onPlayerDamageBlock does not break the next block straight away.
                if (gameType.isCreative()) {
                    netHandler.send(new PlayerDiggingPacket(DiggingAction.START_DESTROY_BLOCK, pos, direction));
                    tryBreakBlock(context, this, pos, direction);

                    blockHitDelay = IntMask.mix(5 ^ IntMask.mask);
                } else if (isDestroyingBlock == 0 || !isSameBlockAndItem(pos)) {
                    // The server is told to abort the old dig at the old position before the new
                    // start packet. The face sent is the new click's direction.
                    if (isDestroyingBlock != 0) {
                        netHandler.send(new PlayerDiggingPacket(DiggingAction.ABORT_DESTROY_BLOCK, currentBlockPos, direction));
                    }

                    BlockState state = context.world.getBlockState(pos);
                    netHandler.send(new PlayerDiggingPacket(DiggingAction.START_DESTROY_BLOCK, pos, direction));
                    boolean notAir = state.getMaterial() != PotionEffectType.AIR;

                    // onBlockClicked runs only for non-air blocks and only while the stored damage
                    // reads as exactly zero. The reset to zero for the new block comes later, in
                    // the tracking branch.
                    if (notAir && Float.intBitsToFloat(IntMask.mix(curBlockDamage ^ IntMask.mask)) == 0f) {
                        state.getBlock().onBlockClicked(context.world, pos.x, pos.y, pos.z, context.player);
                    }

                    // Hardness here is the progress one hit adds. A value of 1 or more means the
                    // block breaks on the first hit without entering digging state.
                    float dmg = state.getPlayerHardness(context.player, context.player.world, pos);

                    if (notAir && dmg >= 1f) {
                        breakBlock(pos);
                    } else {
                        // Records what is being dug so that later onPlayerDamageBlock calls can
                        // recognise the same block and item and add to the damage.
                        isDestroyingBlock = 1;
                        currentBlockPos = pos;
                        currentItem = context.player.getMainHandItem();
                        curBlockDamage = IntMask.mix(Float.floatToRawIntBits(0f) ^ IntMask.mask);
                        stepCounter = 0;
						ClientWorld world = context.world;

                        // Progress stage is (int)(damage * 10) - 1. At the fresh damage of 0 it
                        // sends -1, and a damage of 0.35 would give 3 - 1 = 2.
                        world.sendBlockBreakProgress(context.player.getEntityId(), currentBlockPos, (int) (Float.intBitsToFloat(IntMask.mix(curBlockDamage ^ IntMask.mask)) * 10f) - 1);
                    }
                }

                isProcessingClick = 0;
                return true;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Called on each tick the attack input is held. It counts down the hit delay, breaks again in
	 * creative, adds damage to the tracked block, or starts a fresh dig through clickBlock when
	 * the target or item changed.
	 */
	public boolean onPlayerDamageBlock(final BlockPosition pos, final Direction direction) {
        try {
            try {
                isProcessingClick = 1;
                lastClickPos = pos;
                // Slot sync happens before any digging packet, even on calls that only count down
                // the delay.
                flushSyncHeldSlot();

                // While the delay is positive, each call only decrements it and reports success.
                // After a break sets 5, the next five calls do nothing else.
                if (IntMask.mix(blockHitDelay ^ IntMask.mask) > 0) {
                    blockHitDelay = IntMask.mix(IntMask.mix(blockHitDelay ^ IntMask.mask) - 1 ^ IntMask.mask);
                    isProcessingClick = 0;
                    return true;
                }

                // In creative each hit outside the delay breaks a modifiable block straight away.
                // An unmodifiable position falls through to the normal same-block check.
                if (gameType.isCreative()) {
                    if (context.world.getWorldInfo().isBlockModifiable(pos)) {
                        blockHitDelay = IntMask.mix(5 ^ IntMask.mask);
                        netHandler.send(new PlayerDiggingPacket(DiggingAction.START_DESTROY_BLOCK, pos, direction));
                        tryBreakBlock(context, this, pos, direction);
                        isProcessingClick = 0;
                        return true;
                    }
                }

                if (isSameBlockAndItem(pos)) {
                    BlockState state = context.world.getBlockState(pos);
                    ItemModel block = state.getBlock();

                    // If the tracked block turned into air, the dig ends without a packet and the
                    // call returns false.
                    if (state.getMaterial() == PotionEffectType.AIR) {
                        isDestroyingBlock = 0;
                        isProcessingClick = 0;
                        return false;
                    }

                    // Adds this hit's hardness-based progress to the decoded damage and stores the
                    // re-encoded sum. With a per-hit value of 0.25, three calls give 0.75.
                    curBlockDamage = IntMask.mix(Float.floatToRawIntBits(Float.intBitsToFloat(IntMask.mix(curBlockDamage ^ IntMask.mask)) + state.getPlayerHardness(context.player, context.player.world, pos)) ^ IntMask.mask);

                    // The check runs before the increment, so the dig sound plays on the 1st, 5th,
                    // 9th and later hits, every fourth one.
                    if (stepCounter % 4 == 0) {
						SoundType soundType = block.getSoundType();

                        // A block without a sound type only prints a message and does not stop
                        // digging.
                        if (soundType == null) {
                            System.err.println("Sound for block " + block);
                        } else {
                            // Volume is the sound type's volume plus a masked constant, divided by
                            // 8, and pitch is half the sound type's pitch, played at the block
                            // position.
                            context.getSoundHandler().playSound(new PositionedSound(soundType.getSoundEvent(), SoundCategory.NEUTRAL, (soundType.getVolume() + Float.intBitsToFloat(IntMask.mix(0x49dbfb00 ^ IntMask.salt ^ 0x29505c9d))) / 8f, soundType.getPitch() * 0.5f, pos));
                        }
                    }

                    stepCounter++;

                    // Once accumulated damage reaches the masked threshold, the server gets the
                    // stop packet, the block breaks locally, and damage, step count and the 5-call
                    // delay are all reset.
                    if (Float.intBitsToFloat(IntMask.mix(curBlockDamage ^ IntMask.mask)) >= Float.intBitsToFloat(IntMask.mix(0x758ea081 ^ IntMask.salt ^ 0x1505071c))) {
                        isDestroyingBlock = 0;
                        netHandler.send(new PlayerDiggingPacket(DiggingAction.STOP_DESTROY_BLOCK, pos, direction));
                        breakBlock(pos);
                        curBlockDamage = IntMask.mix(Float.floatToRawIntBits(0f) ^ IntMask.mask);
                        stepCounter = 0;

                        blockHitDelay = IntMask.mix(5 ^ IntMask.mask);
                    }

					ClientWorld world = context.world;

                    // Progress is sent after any break, so a completed break reports the reset
                    // damage of 0, which gives stage -1.
                    world.sendBlockBreakProgress(context.player.getEntityId(), currentBlockPos, (int) (Float.intBitsToFloat(IntMask.mix(curBlockDamage ^ IntMask.mask)) * 10f) - 1);
                    isProcessingClick = 0;
                    return true;
                }

				// A different block or item, or no dig in progress, hands over to clickBlock. That
				// call clears the processing flag itself, and its result is returned.
				boolean result = clickBlock(pos, direction);

                isProcessingClick = 0;
                return result;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Aborts only a running dig. It tells the server with a fixed DOWN face, clears the progress
	 * overlay with stage -1 and resets the player's attack cooldown. currentBlockPos and
	 * stepCounter keep their values.
	 */
	@Override
	public void resetBlockRemoving() {
        try {
            try {
                if (isDestroyingBlock != 0) {
                    netHandler.send(new PlayerDiggingPacket(DiggingAction.ABORT_DESTROY_BLOCK, currentBlockPos, Direction.DOWN));
                    isDestroyingBlock = 0;
                    curBlockDamage = IntMask.mix(Float.floatToRawIntBits(0f) ^ IntMask.mask);
					ClientWorld world = context.world;

                    world.sendBlockBreakProgress(context.player.getEntityId(), currentBlockPos, -1);
                    context.player.resetCooldown();
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	@Override
	public float getBlockReachDistance() {
        try {
            try {
                // Returns one masked constant in creative and another in every other mode. Both
                // are stored as float bits and decoded here.
                return gameType.isCreative() ? Float.intBitsToFloat(IntMask.mix(0x8f75e5cc ^ IntMask.salt ^ 0x90de4251)) : Float.intBitsToFloat(IntMask.mix(0x2e68da0 ^ IntMask.salt ^ 0x1d7d2a3d));
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Syncs the held slot first so the server sees slot changes before any queued packets, then
	 * drains the connection's packet queue only when it has entries.
	 */
	public void flushPackets() {
        try {
            try {
                flushSyncHeldSlot();

				PacketQueue queue = netHandler.getPacketQueue();

                if (!queue.isEmpty()) {
                    queue.processQueue();
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Both stacks empty counts as the same item. When exactly one is empty the result stays false.
	 * When both are non-empty, the item, isSameItem and metadata must match, with metadata ignored
	 * for stacks that report ignoresMetadata.
	 */
	private boolean isSameBlockAndItem(final BlockPosition pos) {
        try {
            try {
				GameItemStack stack = context.player.getMainHandItem();
				boolean sameItem = currentItem.isEmpty() && stack.isEmpty();

                if (!currentItem.isEmpty() && !stack.isEmpty()) {
                    sameItem = stack.getItem() == currentItem.getItem() && GameItemStack.isSameItem(stack, currentItem) && (stack.ignoresMetadata() || stack.getMetadata() == currentItem.getMetadata());
                }

                // The position must also equal currentBlockPos. After breakBlock has set that y to
                // -1, a hit on the same spot always starts a new dig.
                return sameItem && pos.equals(currentBlockPos);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Handles a right-click on a block. It fires the API event, then tries to activate the block,
	 * then uses the held item on it, sending the interact packet between activation and item use.
	 */
	public InteractionResult interactWithBlock(final ClientPlayer player, final ClientWorld world, final BlockPosition pos, final Direction direction, final HitVec vec, final Hand hand) {
        try {
            try {
                isProcessingClick = 1;
                lastClickPos = pos;
                flushSyncHeldSlot();
				InteractionResult interactionResult = fireBlockRightClick(player, world, pos, direction, vec, hand);

                // Any non-null event result is returned as-is, and nothing is sent to the server.
                if (interactionResult != null) {
                    isProcessingClick = 0;
                    return interactionResult;
                }
				GameItemStack stack = player.getHeldItem(hand);
				// The hit vector becomes block-relative. A hit at (10.5, 64.25, -3.75) on block
				// (10, 64, -4) gives (0.5, 0.25, 0.25).
				float x = (float) (vec.x - pos.x);
				float y = (float) (vec.y - pos.y);
				float z = (float) (vec.z - pos.z);
                boolean action = false;

                // Unmodifiable positions fail before any packet, even for spectators.
                if (!context.world.getWorldInfo().isBlockModifiable(pos)) {
                    isProcessingClick = 0;
                    return InteractionResult.FAIL;
                }

                if (gameType != GameType.SPECTATOR) {
                    BlockState state = world.getBlockState(pos);

                    // The block's own activation is tried unless the player is sneaking while
                    // holding something in either hand. Sneaking with both hands empty still
                    // activates.
                    if ((!player.isSneaking() || player.getMainHandItem().isEmpty() && player.getOffHandItem().isEmpty()) && state.getBlock().onBlockActivated(world, pos.x, pos.y, pos.z, state, player, hand, direction, x, y, z)) {
                        action = true;
                    }
                    // A held block item that cannot be placed here fails early, and no interact
                    // packet is sent.
                    if (!action && stack.getItem() instanceof BlockItem) {
						BlockItem blockItem = (BlockItem) stack.getItem();

                        if (!blockItem.canPlace(world, pos, direction, player, stack)) {
                            isProcessingClick = 0;
                            return InteractionResult.FAIL;
                        }
                    }
                }

                // The packet goes out after the local activation check and before local item use,
                // including for spectators and for already-activated blocks.
                netHandler.send(new PlayerInteractBlockPacket(pos, direction, hand, x, y, z));
                // Item use is skipped when the block was activated and in spectator mode; both of
                // those reach SUCCESS below.
                if (!action && gameType != GameType.SPECTATOR) {
                    if (stack.isEmpty()) {
                        isProcessingClick = 0;
                        return InteractionResult.PASS;
                    } else if (player.getCooldownTracker().hasCooldown(stack.getItem())) {
                        isProcessingClick = 0;
                        return InteractionResult.PASS;
                    } else {
                        // Placing a NoClickBlock or NoInteractBlock item fails unless the player
                        // is in secondary-use.
                        if (stack.getItem() instanceof BlockItem && !player.isSecondaryUse()) {
                            BlockItem blockItem = (BlockItem) stack.getItem();
                            ItemModel block = blockItem.getBlock();

                            if (block instanceof NoClickBlock || block instanceof NoInteractBlock) {
                                isProcessingClick = 0;
                                return InteractionResult.FAIL;
                            }
                        }

                        // Creative use runs normally and then restores the stack's metadata and
                        // count. Placing from a stack of 16 leaves it at 16.
                        if (gameType.isCreative()) {
                            int metadata = stack.getMetadata();
                            int count = stack.getCount();
							InteractionResult result = stack.useItemOnBlock(player, world, pos, hand, direction, x, y, z);

                            stack.setItemDamage(metadata);
                            stack.setCount(count);
                            isProcessingClick = 0;
                            return result;
                        } else {
							InteractionResult result = stack.useItemOnBlock(player, world, pos, hand, direction, x, y, z);

                            isProcessingClick = 0;
                            return result;
                        }
                    }
                }

                isProcessingClick = 0;
                return InteractionResult.SUCCESS;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Right-click with the held item, not aimed at a block. It fires the general right-click
	 * event, swings the hand on the server, and uses the stack. The held slot is replaced when the
	 * use produced a different stack object or changed the count.
	 */
	public InteractionResult interactWithEntity(final EntityPlayer player, final World world, final Hand hand) {
        try {
            try {
                isProcessingClick = 1;
				InteractionResult interactionResult = fireRightClick(player, world, hand);

                if (interactionResult != null) {
                    isProcessingClick = 0;
                    return interactionResult;
                }
                // Spectators get PASS after the event, without a slot sync or animation packet.
                if (gameType == GameType.SPECTATOR) {
                    isProcessingClick = 0;
                    return InteractionResult.PASS;
                }
                flushSyncHeldSlot();

                netHandler.send(new AnimateHandPacket(hand));
				GameItemStack stack = player.getHeldItem(hand);

                // An item on cooldown returns PASS after the swing packet has already been sent.
                if (player.getCooldownTracker().hasCooldown(stack.getItem())) {
                    isProcessingClick = 0;
                    return InteractionResult.PASS;
                }
				int count = stack.getCount();
				ResultHolder resultHolder = stack.useItemRightClick(world, player, hand);
				GameItemStack newStack = (GameItemStack) resultHolder.getValue();

                if (newStack != stack || newStack.getCount() != count) {
                    player.setHeldItem(hand, newStack);
                }
                interactionResult = resultHolder.getResult();
                isProcessingClick = 0;
                return interactionResult;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Builds the local player wired to this controller's mod context and network connection.
	 */
	public ClientPlayer createPlayer(final World world, final StatsTracker tracker, final RecipeTracker manager) {
        try {
            try {
                return new ClientPlayer(context, world, netHandler, tracker, manager);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Fires the API left-click event first. If it is not cancelled, the attack packet is sent
	 * after a slot sync, and outside spectator the player's cooldown resets. No damage is applied
	 * locally here.
	 */
	public void attackEntity(final EntityPlayer player, final Entity2 target) {
        try {
            try {
                if (fireEntityLeftClick(player, target)) {
                    return;
                }
                flushSyncHeldSlot();

                netHandler.send(new UseEntityPacket(target));
                if (gameType != GameType.SPECTATOR) {
                    player.resetCooldown();
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Right-click on an entity without a hit point, so the API event receives a null ray-trace
	 * result. It leaves the processing flag alone, unlike the block handlers.
	 */
	public InteractionResult interactWithEntityAt(final EntityPlayer player, final Entity2 target, final Hand hand) {
        try {
            try {
                targetEntity = target;
                flushSyncHeldSlot();
				InteractionResult interactionResult = fireEntityRightClick(player, target, null, hand);

                if (interactionResult != null) {
                    return interactionResult;
                }

                netHandler.send(new UseEntityPacket(target, hand));
                // The packet is always sent. Spectators then get PASS instead of the local
                // interaction.
                return gameType == GameType.SPECTATOR ? InteractionResult.PASS : player.interactOn(target, hand);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Right-click on a specific point of an entity. The hit point is sent relative to the entity's
	 * position.
	 */
	public InteractionResult interactWithEntityHit(final EntityPlayer player, final Entity2 target, final HitResult result, final Hand hand) {
        try {
            try {
                targetEntity = target;
                flushSyncHeldSlot();
				InteractionResult interactionResult = fireEntityRightClick(player, target, result, hand);

                if (interactionResult != null) {
                    return interactionResult;
                }
				// For example, a hit at (5.5, 70.0, 2.0) on an entity at (5.0, 69.0, 2.5) becomes
				// (0.5, 1.0, -0.5).
				HitVec vec = new HitVec(result.hitVec.x - target.posX, result.hitVec.y - target.posY, result.hitVec.z - target.posZ);
                netHandler.send(new UseEntityPacket(target, hand, vec));
                return gameType == GameType.SPECTATOR ? InteractionResult.PASS : target.applyPlayerInteraction(player, vec, hand);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Applies a window click locally and reports it to the server unless handleWindowClickEvent
	 * blocked it. In that case the blocked return value, EMPTY, is returned and nothing is sent.
	 */
	public GameItemStack windowClick2(final int windowId, final int slotId, final int button, final InternalClickType type, final EntityPlayer player) {
        try {
            try {
				CallbackInfoReturnable ci = new CallbackInfoReturnable("windowClick", true);

                handleWindowClickEvent(windowId, slotId, button, type, player, ci);
                if (ci.isCancelled()) {
                    return (GameItemStack) ci.getReturnValue();
                }
				// The transaction id is taken before slotClick runs, and the packet carries both
				// that id and the stack the local click returned.
				short transactionId = player.container.nextTransactionId();
				GameItemStack stack = player.container.slotClick(slotId, button, type, player);

                netHandler.send(new ClickWindowPacket(windowId, slotId, button, type, stack, transactionId));
                return stack;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Sends the inventory action for the given slot. The player argument is not used.
	 */
	public void sendCreativeSlot(final int slot, final SlotRef client, final boolean modify, final EntityPlayer player) {
        try {
            try {
                netHandler.send(new InventoryActionPacket(slot, client, modify));
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public void sendHotbarSlot(final int windowId, final int button) {
        try {
            try {
                netHandler.send(new ButtonClickPacket(windowId, button));
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Outside creative mode nothing is sent.
	 */
	public void setCreativeStack(final GameItemStack stack, final int slotId) {
        try {
            try {
                if (gameType.isCreative()) {
                    netHandler.send(new SetCreativeSlotPacket(slotId, stack));
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Uses slot -1 and only sends in creative with a non-empty stack.
	 */
	public void dropCreativeStack(final GameItemStack stack) {
        try {
            try {
                if (gameType.isCreative() && !stack.isEmpty()) {
                    netHandler.send(new SetCreativeSlotPacket(-1, stack));
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Tells the server the item use was released, with the position and face fixed at ZERO and
	 * DOWN, then stops the player's active hand locally.
	 */
	public void releaseUseItem(final EntityPlayer player) {
        try {
            try {
                flushSyncHeldSlot();

                netHandler.send(new PlayerDiggingPacket(DiggingAction.RELEASE_USE_ITEM, BlockPosition.ZERO, Direction.DOWN));
                player.stopActiveHand();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isFlyingAllowed() {
        try {
            try {
                // Delegates to the mode's own flying rule.
                return gameType.allowsFlying();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isSurvival() {
        try {
            try {
                // True for every mode whose isCreative is false, spectator and adventure included.
                return !gameType.isCreative();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isCreative2() {
        try {
            try {
                // Same value as extendedReach and the negation of isSurvival.
                return gameType.isCreative();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	@Override
	public boolean extendedReach() {
        try {
            try {
                return gameType.isCreative();
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isRidingHorse() {
        try {
            try {
                // True only while riding an entity that is a HorseEntity.
                return context.player.isRiding() && context.player.getRidingEntity() instanceof HorseEntity;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isSpectatorMode() {
        try {
            try {
                return gameType == GameType.SPECTATOR;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public GameType getGameType() {
        try {
            try {
                return gameType;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isDestroying() {
        try {
            try {
                // Reflects the dig flag that clickBlock sets and the abort, air and break paths
                // clear.
                return isDestroyingBlock != 0;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public void pickItem(final int slot) {
        try {
            try {
				// Five bytes is the largest VarInt encoding of a 32-bit int, so the slot fits
				// without the buffer growing.
				ByteBuf buffer = Unpooled.buffer(5);

                NetUtil.writeVarInt(slot, buffer);

                // The slot index goes out as a VarInt on the MC|PickItem custom payload channel.
                netHandler.send(new CustomPayloadPacket("MC|PickItem", buffer));
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public boolean isProcessing() {
        try {
            try {
                // Code that runs while clickBlock, onPlayerDamageBlock, interactWithBlock or
                // interactWithEntity is executing sees true here.
                return isProcessingClick != 0;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public BlockPosition getLastClickPos() {
        try {
            try {
                // May be null until the first block click or right-click.
                return lastClickPos;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	public Entity2 getTargetEntity() {
        try {
            try {
                return targetEntity;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Lets the world handle the click first. When handleBlockClick returns false, the block is
	 * broken locally through the controller.
	 */
	public static void tryBreakBlock(final ModThreads mod, final ClientInteractionController controller, final BlockPosition pos, final Direction direction) {
        try {
            try {
                if (!mod.world.handleBlockClick(mod.player, pos, direction)) {
                    controller.breakBlock(pos);
                }
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	@Override
	public ItemStack windowClick(final int windowId, final int slot, final int button, final ClickType clickType) {
        try {
            try {
                // API entry point. It converts the API click type, runs the internal click for
                // context.player and converts the resulting stack back.
                return (ItemStack) ApiAdapter.convert(windowClick2(windowId, slot, button, (InternalClickType) ApiAdapter.convert(clickType), context.player));
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	@Override
	public GameMode getGameMode() {
        try {
            try {
                // Converts the internal mode to the API enum on each call.
                return (GameMode) ApiAdapter.convert(gameType);
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * Removes a block locally after the same permission checks as clickBlock. It returns whether
	 * the world actually removed it, and false for refused, air or protected blocks.
	 */
	public boolean breakBlock(BlockPosition position) {
        try {
            try {
                if (gameType.hasLimitedInteractions()) {
                    if (gameType == GameType.SPECTATOR) {
                        return false;
                    }

                    if (!context.player.isAllowEdit()) {
                        GameItemStack heldStack = context.player.getMainHandItem();

                        if (heldStack.isEmpty()) {
                            return false;
                        }

                        if (!heldStack.canHarvest(context.world.getBlockState(position))) {
                            return false;
                        }
                    }
                }

                // In creative, holding a RestrictedItem in the main hand prevents breaking.
                if (gameType.isCreative() && !context.player.getMainHandItem().isEmpty() && context.player.getMainHandItem().getItem() instanceof RestrictedItem) {
                    return false;
                }

				World world = context.world;
				BlockState state = world.getBlockState(position);
				ItemModel block = state.getBlock();

                // NoClickBlock and NoInteractBlock blocks can only be broken while the player is
                // in secondary-use.
                if (!(block instanceof NoClickBlock) && !(block instanceof NoInteractBlock) || context.player.isSecondaryUse()) {
                    if (state.getMaterial() == PotionEffectType.AIR) {
                        return false;
                    }

                    // The event and the left-click hook use the state read before removal, so they
                    // still see the original block.
                    world.playEvent(2001, position, ItemModelRegistry.getStateId(state));
                    block.onBlockLeftClicked(world, position, state, context.player);

					boolean removed = world.removeBlock(position, BlockFlags.NOTIFY, 11);

                    // onBlockBroken runs only when the world reports the block actually removed.
                    if (removed) {
                        block.onBlockBroken(world, position, state);
                    }
                    // Moving the stored y to -1 stops isSameBlockAndItem from matching the broken
                    // position, even if that position is refilled.
                    currentBlockPos = new BlockPosition(currentBlockPos.x, -1, currentBlockPos.z);

                    // Outside creative the held tool takes its block-destroyed update. If that
                    // leaves the stack empty, the main hand is cleared to EMPTY.
                    if (!gameType.isCreative()) {
						GameItemStack stack = context.player.getMainHandItem();

                        if (!stack.isEmpty()) {
                            stack.onBlockDestroyed(world, state, position, context.player);

                            if (stack.isEmpty()) {
                                context.player.setHeldItem(Hand.MAIN_HAND, GameItemStack.EMPTY);
                            }
                        }
                    }

                    return removed;
                }

                return false;
            } catch (Throwable t) {
                Throwable error = t;
                if (error != null) {
                    Object handler = ExceptionHandlers.handler;
                    if (handler != null) {
						((Consumer) handler).accept(error = error);
                    }
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw sneakyThrow(unexpected);
        }
    }

	/**
	 * The cast to the type parameter is erased at runtime, so any throwable, checked ones
	 * included, is thrown without being declared. The RuntimeException return type only lets
	 * callers write "throw sneakyThrow(...)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	public ReachResult computeReach(final int id, final double what, final int w, final float something) {
		while (true) {}
	}

	public static native NativeHandle a(final int reciprocal, float salt, short flags);

	public static native NativeVector a(double packed, float flags, double reciprocalLow, int saltHigh);
}
