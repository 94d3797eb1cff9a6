/*
 * Draws the in-game heads-up display and keeps the tick-based state it shows. renderOverlay is the
 * per-frame entry point. It sets blend and depth state, then draws in a fixed order: screen
 * effects (vignette, pumpkin blur, portal), hotbar, crosshair, boss bars, status bars, the exp or
 * jump bar, item name, potion icons, debug text, action bar, title, sidebar, chat and player list,
 * and finally mod overlays through renderGuiOverlay. tick advances the counters these draws read,
 * and renderOverlay smooths them with partialTicks. Many parts first fire a cancellable client API
 * event and are skipped when a listener cancels it. Chat messages are routed by type to listeners
 * registered in the constructor.
 */
package unnamed;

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
import dev.xdark.clientapi.gui.IngameUI;
import dev.xdark.clientapi.render.ScaledResolution;
import dev.xdark.feder.RecyclableArrayList;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.cristalix.core.datasync.EntitySleepData;

public final class GameHud extends GuiBase implements HudRenderer, IngameUI {

    /**
     * Created once in the static block and shared by all instances: the vignette quad, the hotbar
     * frame and offhand slot, and the full-screen pumpkin overlay.
     */
    private static final ResourceTexture VIGNETTE_TEX;
    private static final ResourceTexture WIDGETS_TEX;
    private static final ResourceTexture PUMPKIN_BLUR_TEX;

    private final Minecraft minecraft;
    private final RenderItem itemRenderer;
    /**
     * Seeded from tickCounter in renderStatusBars before each use, so the low-health and hunger
     * jitter it produces is the same in every frame of one tick and changes only when the tick
     * advances.
     */
    private final Random rand;
    /**
     * Static flag shared by every instance; when true, renderOverlay skips renderAttackIndicator,
     * so neither the crosshair nor the cooldown gauge under it is drawn.
     */
    public static boolean enable;
    /**
     * After construction this refers to the same ChatGui as chatOverlay; initChatOverlay wraps it
     * as the default API overlay and then points it back at chatOverlay.
     */
    public ChatGui activeChatOverlay;
    /**
     * The chat drawn each frame by renderOverlay and returned by getChatOverlayBase;
     * setChatOverlay replaces it with the ChatGui behind an API overlay.
     */
    public ChatGui chatOverlay;
    /**
     * Incremented once per tick(); it is the time base for health blinking, heart bouncing, hunger
     * jitter, the random seed and chat rendering. It is widened to long when compared with
     * healthBlinkTime.
     */
    private int tickCounter;

    /**
     * Ticks left for the action bar text: setActionBar sets 60, tick() lowers it by one, and
     * renderOverlay fades the text during the last 20 ticks.
     */
    private int actionBarTimer;
    private String actionBarText;
    /**
     * Non-zero when the action bar text cycles through hues instead of staying white; set from the
     * animate flag in setActionBar.
     */
    private int titleRainbow;

    /**
     * Tint of the vignette, eased by 1% of the gap per frame toward one minus the player
     * brightness in renderVignette.
     */
    public float vignetteBrightness = 1;
    /**
     * Ticks the held item's name stays on screen: set to 40 when the held item changes, lowered by
     * one each tick while it stays the same, and set to zero when the hand is empty.
     */
    private int itemNameTimer;
    /**
     * Stack seen on the previous tick, compared with the current one in tick() to detect a change
     * of held item; it starts as GameItemStack.EMPTY rather than null.
     */
    private GameItemStack heldItem;
    private final DebugOverlay debugOverlay;
    private final InfoOverlay infoOverlay;
    private final EffectOverlay effectOverlay;
    private final SpectatorOverlay spectatorOverlay;
    private final ScoreboardOverlay scoreboard;
    private final BossBarOverlay bossBars;
    /**
     * Counts down from fadeIn + stay + fadeOut once a title is shown; reaching zero in tick()
     * clears both the title and the subtitle text.
     */
    private int titleTimer;
    private String titleText, subtitleText;
    private int titleFadeIn, titleStay, titleFadeOut;
    /**
     * Floored health from the previous status bar draw; a drop or rise against it while the player
     * has hurt resistance starts a blink.
     */
    private int lastHealth;
    /**
     * Health shown by the blink highlight. It catches up to the current value only after more than
     * 1000 ms without a change, so lost hearts stay visible during the blink.
     */
    private int displayHealth;
    /**
     * System time in milliseconds of the last health change seen, or of the last catch-up of
     * displayHealth.
     */
    private long lastHealthUpdate;
    /**
     * Tick count until which the hearts blink; set 20 ticks ahead on damage and 10 on healing, and
     * compared with tickCounter.
     */
    private long healthBlinkTime;
    /**
     * One listener list per MessageType, filled for every value in the constructor. CHAT and
     * SYSTEM each get a chat listener, and GAME_INFO gets a game info listener.
     */
    private final Map<MessageType, List<MessageListener>> messageListeners;
    /**
     * Updated once per frame in renderOverlay and set to null when it reports it is finished; null
     * when no notification is shown.
     */
    public NotificationHolder activeNotification;
    /**
     * Set through setHudHidden; while true, displayTitle drops every call, including resets and
     * timing changes.
     */
    private boolean hudHidden;
    /**
     * Proxy around the first chat overlay, made in initChatOverlay; getChatOverlay returns it
     * while chatOverlay is still exactly of class ChatGui.
     */
    private ChatOverlay defaultChatOverlay;

    /**
     * Read once at construction from the shared client mods instance; shouldCancelRender checks it
     * each frame to cancel the crosshair.
     */
    private final HudSettings hudSettings = ClientMods.getInstance().hudSettings;

    static {
        VIGNETTE_TEX = new ResourceTexture("textures/misc/vignette.png");
        WIDGETS_TEX = new ResourceTexture("textures/gui/widgets.png");
        PUMPKIN_BLUR_TEX = new ResourceTexture("textures/misc/pumpkinblur.png");
    }

    /**
     * Fields are assigned before initChatOverlay because it wraps activeChatOverlay, which is null
     * until that field is set.
     */
    public GameHud(Minecraft minecraft) {
        this.rand = new Random();
        this.actionBarText = "";
        this.heldItem = GameItemStack.EMPTY;
        this.titleText = this.subtitleText = "";
        this.messageListeners = new EnumMap<>(MessageType.class);

        this.minecraft = minecraft;
        // Each overlay gets this same tessellator after creation; the info overlay is the only one
        // built here without it.
        this.tessellator = minecraft.tessellator;
        this.itemRenderer = minecraft.getItemRenderer();
        this.debugOverlay = new DebugOverlay(minecraft);
        this.debugOverlay.tessellator = this.tessellator;
        this.spectatorOverlay = new SpectatorOverlay(minecraft);
        this.spectatorOverlay.tessellator = this.tessellator;

        this.chatOverlay = new ChatGui(minecraft);
        this.chatOverlay.tessellator = this.tessellator;
        this.activeChatOverlay = this.chatOverlay;
        this.scoreboard = new ScoreboardOverlay(minecraft, this);
        this.scoreboard.tessellator = this.tessellator;
        this.bossBars = new BossBarOverlay(minecraft);
        this.bossBars.tessellator = this.tessellator;
        this.effectOverlay = new EffectOverlay(minecraft);
        this.effectOverlay.tessellator = this.tessellator;
        this.infoOverlay = new InfoOverlay(minecraft);
        // Every message type first gets an empty list with capacity two, so the adds below and
        // dispatchChatMessage can look up any type without a null check.
        for (MessageType type : MessageType.VALUES)
            this.messageListeners.put(type, new ObjectArrayList<>(2));
        this.messageListeners.get(MessageType.CHAT).add(new ChatMessageListener(minecraft));
        this.messageListeners.get(MessageType.SYSTEM).add(new ChatMessageListener(minecraft));
        this.messageListeners.get(MessageType.GAME_INFO).add(new GameInfoMessageListener(minecraft));

        // The title timings have to be set before anything can call displayTitle. Otherwise
        // titleTimer would start from fade times of zero.
        this.resetTitleTimes();
        this.initChatOverlay(minecraft, null);
    }

    /**
     * Restores the default title timings: 10 ticks fade-in, 70 stay and 20 fade-out, 100 ticks in
     * total. A title already on screen keeps its running titleTimer.
     */
    public void resetTitleTimes() {
        this.titleFadeIn = 10;
        this.titleStay = 70;
        this.titleFadeOut = 20;
    }

    /**
     * Draws one HUD frame back to front, so later parts such as chat, the player list and mod
     * overlays cover earlier ones. partialTicks, the fraction of the current tick, interpolates
     * tick-based values. It reads minecraft.player and minecraft.world without null checks, so it
     * needs both to exist.
     */
    public void renderOverlay(float partialTicks) {
        Resolution scaledResolution = this.minecraft.getScaledResolution();
        int width = scaledResolution.getScaledWidth();
        int height = scaledResolution.getScaledHeight();
        FontRenderer fontRenderer = this.getFontRenderer();
        GlState.enableBlend();

        // With shader support on, the vignette pass ends by restoring the standard alpha blend.
        // Otherwise depth and that blend are set here, so later parts start from the same state.
        if (ShaderSupport.isEnabled())
            this.renderVignette(this.minecraft.player.getBrightness(), scaledResolution);
        else {
            GlState.enableDepth();
            GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        }

        GameItemStack itemstack = this.minecraft.player.inventory.armorItemInSlot(3);
        // The blur is drawn only for a pumpkin worn on the head, and only in first person.
        if (GameSettings.hideGui == 0 && itemstack.getItem() == Item.getItemFromBlock(Blocks.PUMPKIN) && Minecraft.getInstance().thirdPersonView == 0)
            this.renderPumpkinBlur(scaledResolution);

        // The portal overlay is tried only when the player lacks the normal heart type. Its
        // strength is the portal time interpolated between the last two ticks, and a value of zero
        // or less draws nothing.
        if (!this.minecraft.player.hasHeartType(HeartType.NORMAL)) {
            float f = this.minecraft.player.prevTimeInPortal + (this.minecraft.player.timeInPortal - this.minecraft.player.prevTimeInPortal) * partialTicks;
            if (f > 0.0F)
                this.renderPortalOverlay(f, scaledResolution);

        }

        // Spectators get the spectator hotbar; everyone else gets the normal hotbar, which a
        // listener can cancel.
        if (this.minecraft.playerController.isSpectator())
            this.spectatorOverlay.renderSpectatorHotbar(scaledResolution, partialTicks);
        else
            this.renderHotbarIfAllowed(this, scaledResolution, partialTicks);

        // The hotbar leaves its own texture and colour state behind, so white colour and the icons
        // atlas are restored before the crosshair, which draws from that atlas.
        GlState.color(1, 1, 1, 1);
        this.minecraft.getTextureManager().bindTexture(ICONS);
        GlState.enableBlend();

        if (!enable)
            this.renderAttackIndicator(partialTicks, scaledResolution);

        GlState.enableAlpha();
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        this.bossBars.renderBossBars();

        GlState.color(1, 1, 1, 1);
        this.minecraft.getTextureManager().bindTexture(ICONS);


        if (this.minecraft.playerController.shouldDrawHUD())
            this.renderStatusBars(scaledResolution);

        // Mount hearts are not gated by shouldDrawHUD; renderMountHealth returns early unless the
        // view entity rides an ActiveHandEntity.
        this.renderMountHealth(scaledResolution);
        GlState.disableBlend();

        // A positive sleep timer darkens the whole screen: the alpha rises over 100 ticks, then
        // falls over the next 10. For example, 50 gives f3 = 0.5 and an alpha byte of 110, and 105
        // gives 1 - 5/10 = 0.5 again.
        int j1 = this.sleepOverlayTimer(this.minecraft.player);
        if (j1 > 0) {
            GlState.disableDepth();
            GlState.disableAlpha();
            float f3 = j1 / 100.0F;
            if (f3 > 1.0F)
                f3 = 1.0F - (j1 - 100) / 10.0F;

            // The scaled alpha is shifted into the top byte and OR-ed with a fixed colour in the
            // low 24 bits.
            int k2 = (int) (220.0F * f3) << 24 | 1052704;
            GuiBase.drawRect(0, 0, width, height, k2);
            GlState.enableAlpha();
            GlState.enableDepth();
        }

        GlState.color(1, 1, 1, 1);

        // Left edge of the 182-pixel bars centred on screen: a scaled width of 320 gives 160 - 91
        // = 69.
        int leftAlign = width / 2 - 91;

        // Riding a horse replaces the experience bar with the jump bar, which sits on the same
        // row.
        if (this.minecraft.player.isRidingHorse())
            this.renderJumpBar(scaledResolution, leftAlign);
        else if (this.minecraft.playerController.shouldDrawHUD())
            this.renderExpBarIfAllowed(this, scaledResolution, leftAlign);


        // The held item name is drawn when status bars are shown and the controller is not in
        // spectator mode. Otherwise the spectator menu is drawn only if the player entity itself
        // is a spectator.
        if (GameSettings.showStatusBars != 0 && !this.minecraft.playerController.isSpectator())
            this.renderHeldItemName(scaledResolution);
        else if (this.minecraft.player.isSpectator())
            this.spectatorOverlay.renderSpectatorMenu(scaledResolution);


        renderPotionEffectsIfAllowed(this, scaledResolution);

        // The info overlay takes precedence; the debug overlay is drawn only when the info overlay
        // is off.
        if (GameSettings.showInfoOverlay != 0)
            this.infoOverlay.renderInfo();
        else if (GameSettings.showDebugOverlay != 0)
            this.debugOverlay.renderDebugInfo(scaledResolution);

        // Each profiler result goes on its own line, 12 pixels apart starting at y = 20, numbered
        // from 1.
        if (GameSettings.showProfilerResults != 0) {
            int profilerIndex = 0;

            for (ProfilerResult profilerresult : this.minecraft.profilerResults) {
                fontRenderer.drawStringWithShadow((profilerIndex + 1) + ". " + profilerresult.getName() + "ms, data: " + profilerresult.getValue(), 2.0F, 20 + profilerIndex++ * 12, -1);
            }
        }

        // The action bar fades over its last 20 ticks. With a timer of 10 and partialTicks of 0,
        // the alpha is 10 * 255 / 20 = 127; above 20 ticks it is clamped to 255. At 8 or below
        // nothing is drawn, so the text disappears when roughly 0.7 ticks remain.
        if (this.actionBarTimer > 0) {
            float f1 = this.actionBarTimer - partialTicks;
            int actionBarAlpha = (int) (f1 * 255.0F / 20.0F);

            if (actionBarAlpha > 255)
                actionBarAlpha = 255;

            if (actionBarAlpha > 8) {
                GlState.pushMatrix();
                GlState.translate(width / 2, height - 68, 0.0F);
                GlState.enableBlend();
                GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
                int j3 = 16777215;

                // With the rainbow flag, the hue follows the remaining time f1 / 50, so it shifts
                // as the timer falls. The mask keeps only the RGB bits so the alpha can be added
                // below.
                if (this.titleRainbow != 0) {
                    j3 = MathHelper.hsbToRgb(f1 / 50.0F, 0.7F, 0.6F) & 16777215;
                }

                // The alpha is shifted into the top byte and masked, then added to the 24-bit
                // colour to form an ARGB value. An x offset of minus half the text width centres
                // the text on the translated origin.
                fontRenderer.drawString(this.actionBarText, -fontRenderer.getStringWidth(this.actionBarText) / 2, -4, j3 + (actionBarAlpha << 24 & -16777216));
                GlState.disableBlend();
                GlState.popMatrix();
            }
        }

        this.effectOverlay.renderEffectsOverlay(scaledResolution);
        // titleTimer counts down from fadeIn + stay + fadeOut. Its value decides which fade
        // stage the title is in.
        if (this.titleTimer > 0) {
            float f2 = this.titleTimer - partialTicks;
            int alpha = 255;

            // A timer above fadeOut + stay means fading in: with 10/70/20 and a timer of 95, the
            // alpha is (100 - 95) * 255 / 10 = 127. At or below fadeOut the title fades out, with
            // 10 giving 10 * 255 / 20 = 127; in between the alpha stays 255. A fadeIn of 0 leaves
            // no timer above fadeOut + stay, and a fadeOut of 0 matches only at zero, so neither
            // divides by zero.
            if (this.titleTimer > this.titleFadeOut + this.titleStay)
                alpha = (int) ((this.titleFadeIn + this.titleStay + this.titleFadeOut - f2) * 255.0F / this.titleFadeIn);

            if (this.titleTimer <= this.titleFadeOut)
                alpha = (int) (f2 * 255.0F / this.titleFadeOut);

            alpha = MathHelper.clamp(alpha, 0, 255);

            if (alpha > 8) {
                GlState.pushMatrix();
                GlState.translate(width / 2, height / 2, 0.0F);
                GlState.enableBlend();
                GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
                GlState.pushMatrix();
                // The title is drawn at four times scale with y -10, which is 40 pixels above
                // centre. The subtitle is drawn at twice scale with y 5, which is 10 pixels below
                // centre. Both are centred horizontally.
                GlState.scale(4.0F, 4.0F, 4.0F);
                int l3 = alpha << 24 & -16777216;
                fontRenderer.drawString(this.titleText, -fontRenderer.getStringWidth(this.titleText) / 2, -10.0F, 16777215 | l3, true);
                GlState.popMatrix();
                GlState.pushMatrix();
                GlState.scale(2.0F, 2.0F, 2.0F);
                fontRenderer.drawString(this.subtitleText, -fontRenderer.getStringWidth(this.subtitleText) / 2, 5.0F, 16777215 | l3, true);
                GlState.popMatrix();
                GlState.disableBlend();
                GlState.popMatrix();
            }
        }

        // The notification advances once per frame, not per tick, and is dropped as soon as it
        // reports finished.
        if (this.activeNotification != null) {
            this.activeNotification.update();
            if (this.activeNotification.isFinished())
                this.activeNotification = null;
        }

        // The sidebar objective comes from display slot 3 plus the player's team colour index when
        // that index is non-negative. Otherwise it falls back to display slot 1.
        Scoreboard scoreboard = this.minecraft.world.getScoreboard();
        ScoreObjective scoreobjective = null;
        ScorePlayerTeam scoreplayerteam = scoreboard.getPlayerTeam(this.minecraft.player.getName());

        if (scoreplayerteam != null) {
            int j2 = scoreplayerteam.getColor().getColorIndex();

            if (j2 >= 0)
                scoreobjective = scoreboard.getObjectiveInDisplaySlot(3 + j2);

        }

        ScoreObjective scoreobjective1 = scoreobjective != null ? scoreobjective : scoreboard.getObjectiveInDisplaySlot(1);

        if (scoreobjective1 != null)
            this.renderScoreboard(scoreobjective1, scaledResolution);

        // Chat is drawn with its origin 48 pixels above the bottom edge, using tickCounter as its
        // time base.
        GlState.enableBlend();
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        GlState.disableAlpha();
        GlState.pushMatrix();
        GlState.translate(0.0F, height - 48, 0.0F);
        this.chatOverlay.renderChat(this.tickCounter);
        GlState.popMatrix();
        // Display slot 0 goes to the player list, shown only while its key is held and no listener
        // cancels the player list event. setVisible is updated every frame either way.
        ScoreObjective scoreobjective2 = scoreboard.getObjectiveInDisplaySlot(0);
        if (this.isPlayerListVisible(this.minecraft.gameSettings.playerListKey)) {
            this.scoreboard.setVisible(true);
            this.scoreboard.renderSidebar(width, scoreboard, scoreobjective2);
        } else
            this.scoreboard.setVisible(false);

        // Mod overlays come last so they draw above the vanilla parts. The state reset after them
        // leaves white colour, lighting off and the alpha test on for what renders next.
        renderGuiOverlay(partialTicks);
        GlState.color(1, 1, 1, 1);
        GlState.disableLighting();
        GlState.enableAlpha();
    }

    /**
     * Draws the crosshair and, when the attack indicator setting is 1, the cooldown gauge under
     * it. A local CallbackInfo lets shouldCancelRender stop all of it when the HUD settings hide
     * the HUD.
     */
    private void renderAttackIndicator(float partialTicks, Resolution resolution) {
        CallbackInfo ci = new CallbackInfo("renderAttackIndicator", true);
        this.shouldCancelRender(partialTicks, resolution, ci);
        if (ci.isCancelled())
            return;

        if (GameSettings.hideGui == 0) {
            // A spectator not pointing at an entity gets a crosshair only while looking at a block
            // with a tile entity whose state is an ExtendedBlockState; any other hit returns.
            if (this.minecraft.playerController.isSpectator() && this.minecraft.pointedEntity == null) {
                HitResult raytraceresult = this.minecraft.objectMouseOver;

                if (raytraceresult == null || raytraceresult.typeOfHit != HitType.BLOCK)
                    return;

                BlockPosition blockpos = raytraceresult.getBlockPos();
                World worldclient = this.minecraft.world;

                if (!worldclient.getBlockState(blockpos).getBlock().hasTileEntity() || !(worldclient.getBlockState(blockpos) instanceof ExtendedBlockState))
                    return;
            }

            int i = resolution.getScaledWidth();
            int j = resolution.getScaledHeight();

            // When the debug screen is open, third-person debug is off, reduced debug is off and
            // crosshair debug is not hidden, the crosshair is replaced by a DirectionRenderer
            // marker. The marker is rotated by the view entity's interpolated pitch and yaw.
            if (GameSettings.showDebugOverlay != 0 && GameSettings.thirdPersonDebug == 0 && !this.minecraft.player.hasReducedDebug() && GameSettings.hideCrosshairDebug == 0) {
                GlState.pushMatrix();
                GlState.translate(i / 2, j / 2, this.zLevel);
                Entity2 entity = this.minecraft.getRenderViewEntity();
                GlState.rotate(entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks, -1.0F, 0.0F, 0.0F);
                GlState.rotate(entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks, 0.0F, 1.0F, 0.0F);
                GlState.scale(-1.0F, -1.0F, -1.0F);
                DirectionRenderer.render(this.minecraft.tessellator, 10);
                GlState.popMatrix();
            } else {
                // This blend uses one minus the destination colour, so the crosshair inverts
                // whatever lies beneath it. The 16x16 sprite is offset by 7 to centre it.
                GlState.blendFunc(BlendFactorSrc.ONE_MINUS_DST_COLOR, BlendFactorDst.ONE_MINUS_SRC_COLOR, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
                GlState.enableAlpha();
                if (this.shouldRenderCursor())
                    drawTexturedModalRect(i / 2 - 7, j / 2 - 7, 0, 0, 16, 16);

                // A full cooldown while pointing at a living, alive entity, with a cooldown period
                // over 5, shows the ready icon. Otherwise a partial cooldown fills (int)(f * 17)
                // pixels of the 16-wide bar; 0.5 gives 8.
                if (GameSettings.attackIndicator == 1) {
                    float f = this.minecraft.player.getAttackCooldown(0.0F);
                    boolean flag = false;
                    if (this.minecraft.pointedEntity instanceof ActiveHandEntity && f >= 1.0F)
                        flag = this.minecraft.player.getCooldownPeriod() > 5.0F & this.minecraft.pointedEntity.isEntityAlive();

                    int k = j / 2 - 7 + 16;
                    int l = i / 2 - 8;

                    if (flag)
                        drawTexturedModalRect(l, k, 68, 94, 16, 16);
                    else if (f < 1.0F) {
                        int i1 = (int) (f * 17.0F);
                        drawTexturedModalRect(l, k, 36, 94, 16, 4);
                        drawTexturedModalRect(l, k, 52, 94, i1, 4);
                    }
                }
            }
        }
    }

    /**
     * For each active effect that has a status icon and shows particles, draws a 24x24 frame with
     * an 18x18 icon in the top right. Effects are sorted in reverse order on a pooled list, which
     * is returned with recycle after drawing.
     */
    public void renderPotionEffects(Resolution resolution) {
        Collection<ActiveEffect> collection = this.minecraft.player.getActivePotionEffects();

        if (!collection.isEmpty()) {
            this.minecraft.getTextureManager().bindTexture(InventoryScreen.POTION_ICONS);
            GlState.enableBlend();
            int i = 0;
            int j = 0;

            final RecyclableArrayList<ActiveEffect> effects = RecyclableArrayList.newInstance(collection);
            effects.sort(Collections.reverseOrder());

            for (int len = effects.size(), index = 0; index < len; index++) {
                ActiveEffect potionEffect = effects.get(index);
                Potion potion = potionEffect.getPotion();

                if (potion.hasStatusIcon() && potionEffect.doesShowParticles()) {
                    int l = resolution.getScaledWidth();
                    int i1 = 1;
                    int j1 = potion.getStatusIconIndex();
                    int k1;
                    // Beneficial effects fill the row at y 1 and others the row at y 27. Each row
                    // grows leftwards 25 pixels per icon from the right edge, so on a 320-wide
                    // screen the second beneficial effect sits at x 270.
                    if (potion.isBeneficial()) {
                        ++i;
                        k1 = l - 25 * i;
                    } else {
                        ++j;
                        k1 = l - 25 * j;
                        i1 += 26;
                    }
                    float f = 1.0F;

                    GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
                    // Ambient effects use another frame and never fade. Others fade and pulse in
                    // their last 200 ticks. The base alpha is duration / 100, capped at 0.5, plus
                    // a cosine with a 10-tick period whose amplitude (10 - duration / 20) / 40
                    // grows to 0.25. At duration 100 this gives 0.5 plus 0.125 times the cosine.
                    if (potionEffect.isAmbient())
                        drawTexturedModalRect(k1, i1, 165, 166, 24, 24);
                    else {
                        drawTexturedModalRect(k1, i1, 141, 166, 24, 24);
                        if (potionEffect.getDuration() <= 200) {
                            int k = 10 - potionEffect.getDuration() / 20;
                            f = MathHelper.clamp(potionEffect.getDuration() / 10.0F / 5.0F * 0.5F, 0.0F, 0.5F) + MathHelper.cos(potionEffect.getDuration() * (float) Math.PI / 5.0F) * MathHelper.clamp(k / 10.0F * 0.25F, 0.0F, 0.25F);
                        }
                    }

                    GlState.color(1.0F, 1.0F, 1.0F, f);
                    // The icon index picks a cell in an 8-column grid of 18-pixel icons starting
                    // at v 198: index 10 gives u 36 and v 216.
                    drawTexturedModalRect(k1 + 3, i1 + 3, j1 % 8 * 18, 198 + j1 / 8 * 18, 18, 18);
                }
            }

            effects.recycle();
        }
    }

    /**
     * Draws the hotbar for a player view entity: the 182x22 bar, the selection frame, the offhand
     * slot, nine items and, for setting 2, a cooldown gauge beside the bar. zLevel is lowered to
     * -90 only for the frame textures and restored before the items.
     */
    public void renderHotbar(Resolution sr, float partialTicks) {
        if (!(this.minecraft.getRenderViewEntity() instanceof EntityPlayer))

            return;

        GlState.color(1, 1, 1, 1);
        this.minecraft.getTextureManager().bindTexture(WIDGETS_TEX);
        EntityPlayer entityplayer = (EntityPlayer) this.minecraft.getRenderViewEntity();

        GameItemStack itemstack = entityplayer.getOffhandStack();

        // The offhand slot goes on the side opposite the primary hand, so a right-handed player
        // gets it left of the bar.
        HandSide enumhandside = entityplayer.getPrimaryHand().opposite();
        int i = sr.getScaledWidth() / 2;
        float f = this.zLevel;
        this.zLevel = -90.0F;
        drawTexturedModalRect(i - 91, sr.getScaledHeight() - 22, 0, 0, 182, 22);
        // The selection frame is 24 wide, one pixel left of and above its slot, and steps 20
        // pixels per selected slot.
        drawTexturedModalRect(i - 91 - 1 + entityplayer.inventory.selectedSlot * 20, sr.getScaledHeight() - 22 - 1, 0, 22, 24, 22);

        if (!itemstack.isEmpty()) {
            if (enumhandside == HandSide.LEFT)
                drawTexturedModalRect(i - 91 - 29, sr.getScaledHeight() - 23, 24, 22, 29, 24);
            else
                drawTexturedModalRect(i + 91, sr.getScaledHeight() - 23, 53, 22, 29, 24);

        }

        this.zLevel = f;
        GlState.enableRescaleNormal();
        GlState.enableBlend();
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        RenderHelper.enableGUIStandardItemLighting();
        Lighting.setEnabled(false);

        for (int j = 0; j < 9; ++j) {
            // Item x positions step 20 pixels from 2 pixels inside the bar's left edge; y is 19
            // pixels above the bottom.
            this.renderHotbarItem(i - 90 + j * 20 + 2, sr.getScaledHeight() - 16 - 3, partialTicks, entityplayer, entityplayer.inventory.mainInventory.get(j));
        }

        if (!itemstack.isEmpty()) {
            Lighting.setEnabled(true);
            int k = sr.getScaledHeight() - 16 - 3;
            if (enumhandside == HandSide.LEFT)
                this.renderHotbarItem(i - 91 - 26, k, partialTicks, entityplayer, itemstack);
            else
                this.renderHotbarItem(i + 91 + 10, k, partialTicks, entityplayer, itemstack);

            Lighting.setEnabled(false);
        }


        // The gauge goes on the side opposite the offhand slot and fills from the bottom. (int)(f1
        // * 19) rows are taken from v 112 minus that count, so a half cooldown draws 9 rows from v
        // 103 at y + 9.
        if (GameSettings.attackIndicator == 2) {
            float f1 = this.minecraft.player.getAttackCooldown(0.0F);

            if (f1 < 1.0F) {
                int l = sr.getScaledHeight() - 20;
                int k = i + 91 + 6;
                if (enumhandside == HandSide.RIGHT)
                    k = i - 91 - 22;
                this.minecraft.getTextureManager().bindTexture(ICONS);
                int i1 = (int) (f1 * 19.0F);
                GlState.color(1, 1, 1, 1);
                drawTexturedModalRect(k, l, 0, 94, 18, 18);
                drawTexturedModalRect(k, l + 18 - i1, 18, 112 - i1, 18, i1);
            }
        }

        RenderHelper.disableStandardItemLighting();
        GlState.disableRescaleNormal();
        GlState.disableBlend();
    }

    /**
     * Draws the 182x5 jump power bar 29 pixels above the bottom. The fill is (int)(fill * 183)
     * pixels, so half a charge gives 91.
     */
    public void renderJumpBar(Resolution sr, int x) {
        if (!shouldRenderJumpBar()) return;
        this.minecraft.getTextureManager().bindTexture(ICONS);
        float f = this.minecraft.player.getJumpFill();
        int i = (int) (f * 183.0F);
        int j = sr.getScaledHeight() - 32 + 3;
        drawTexturedModalRect(x, j, 0, 84, 182, 5);
        if (i > 0)
            drawTexturedModalRect(x, j, 0, 89, i, 5);

    }

    /**
     * The bar is drawn only when the level cap is positive, filled to experience * 183 pixels. The
     * level number sits 35 pixels above the bottom, centred. It is drawn in black at four
     * one-pixel offsets for an outline, then in its colour on top, tinted when custom colours are
     * on.
     */
    public void renderExpBar(Resolution sr, int x) {
        this.minecraft.getTextureManager().bindTexture(ICONS);
        int i = this.minecraft.player.xpBarCap();

        if (i > 0) {
            int j = (int) (this.minecraft.player.experience * 183.0F);
            int k = sr.getScaledHeight() - 32 + 3;
            drawTexturedModalRect(x, k, 0, 64, 182, 5);
            if (j > 0)
                drawTexturedModalRect(x, k, 0, 69, j, 5);

        }

        if (this.minecraft.player.experienceLevel > 0) {
            int j1 = 8453920;
            if (ShaderSupport.useCustomColors())
                j1 = ColorUtils.applyTint(j1);

            String s1 = NumberFormatter.format(this.minecraft.player.experienceLevel);
            int l = (sr.getScaledWidth() - this.getFontRenderer().getStringWidth(s1)) / 2;
            int i1 = sr.getScaledHeight() - 31 - 4;
            FontRenderer fontRenderer = this.getFontRenderer();
            fontRenderer.drawString(s1, l + 1, i1, 0);
            fontRenderer.drawString(s1, l - 1, i1, 0);
            fontRenderer.drawString(s1, l, i1 + 1, 0);
            fontRenderer.drawString(s1, l, i1 - 1, 0);
            fontRenderer.drawString(s1, l, i1, j1);
        }
    }

    /**
     * Shows the held item's name above the hotbar while itemNameTimer runs, in italics when the
     * stack has a custom name. Alpha is timer * 256 / 10, capped at 255, so the name is solid
     * until the timer drops below 10 and then fades; 5 gives 128. When shouldDrawHUD is false the
     * text moves 14 pixels lower.
     */
    public void renderHeldItemName(Resolution sr) {
        if (!shouldRenderItemName()) return;

        if (this.itemNameTimer > 0 && !this.heldItem.isEmpty()) {
            String s = this.heldItem.getDisplayName();

            if (this.heldItem.hasDisplayName())
                s = ChatFormatting.ITALIC + s;

            int i = (sr.getScaledWidth() - this.getFontRenderer().getStringWidth(s)) / 2;
            int j = sr.getScaledHeight() - 59;

            if (!this.minecraft.playerController.shouldDrawHUD())
                j += 14;

            int k = (int) (this.itemNameTimer * 256.0F / 10.0F);

            if (k > 255)
                k = 255;

            if (k > 0) {
                GlState.pushMatrix();
                GlState.enableBlend();
                GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
                this.getFontRenderer().drawStringWithShadow(s, i, j, 16777215 + (k << 24));
                GlState.disableBlend();
                GlState.popMatrix();
            }
        }
    }

    /**
     * Draws the sidebar objective against the right edge. Entries whose player name is null or
     * starts with '#' are left out. The box is as wide as the widest of the title and the
     * team-formatted names, and rows stack upward from a baseline near the vertical middle. Both
     * pooled lists are returned with recycle.
     */
    private void renderScoreboard(ScoreObjective objective, Resolution resolution) {
        FontRenderer fontRenderer = this.getFontRenderer();
        Scoreboard scoreboard = objective.getScoreboard();
        RecyclableArrayList<Score> collection = scoreboard.getSortedScores(objective);
        RecyclableArrayList<Score> list = RecyclableArrayList.newInstance();
        for (int len = collection.size(), i = 0; i < len; i++) {
            Score score = collection.get(i);
            if (score.getPlayerName() != null && !score.getPlayerName().startsWith("#")) {
                list.add(score);
            }
        }

        // The sorted list is recycled right after filtering; only the filtered copy is used below.
        collection.recycle();

        int i1 = fontRenderer.getStringWidth(objective.getDisplayName());

        for (int len = list.size(), i = 0; i < len; i++) {
            Score score1 = list.get(i);
            ScorePlayerTeam scoreplayerteam = scoreboard.getPlayerTeam(score1.getPlayerName());
            String s = ScorePlayerTeam.formatPlayerName(scoreplayerteam, score1.getPlayerName());
            i1 = Math.max(i1, fontRenderer.getStringWidth(s));
        }

        int i2 = fontRenderer.FONT_HEIGHT;
        // The baseline is half the height plus a third of (rows * font height - 10), plus 5. With
        // 5 rows and a 9-pixel font that is height / 2 + 35 / 3 + 5 = height / 2 + 16. Row n,
        // counted from 1, has its top at baseline - n * font height, so the first sorted entry is
        // the bottom row.
        int j1 = list.size() * i2 - 10;
        int k1 = resolution.getScaledHeight() / 2 + j1 / 3 + 5;
        // The left edge sits the widest text width plus 13 pixels in from the right edge; every
        // box ends at width - 1.
        int l2 = resolution.getScaledWidth() - i1 - 3 - 10;

        int j2 = 0;

        for (int i = 0, len = list.size(); i < len; i++) {
            Score score2 = list.get(i);
            ++j2;
            ScorePlayerTeam scoreplayerteam1 = scoreboard.getPlayerTeam(score2.getPlayerName());
            String s1 = ScorePlayerTeam.formatPlayerName(scoreplayerteam1, score2.getPlayerName());
            int k2 = k1 - j2 * i2;
            int l = resolution.getScaledWidth() - 3 + 2;
            GuiBase.drawRect(l2 - 2, k2, l, k2 + i2, 1342177280);
            fontRenderer.drawString(s1, l2 + 5, k2, 553648127);

            // After the top row, a title band and separator strips are drawn above it, with the
            // title centred over the box width.
            if (j2 == len) {
                String s3 = objective.getDisplayName();
                GuiBase.drawRect(l2 - 2, k2 - i2 - 1 - 5, l, k2 - 1 - 5, 1610612736);
                GuiBase.drawRect(l2 - 2, k2 - 1 - 5, l, k2 - 5, 1342177280);
                GuiBase.drawRect(l2 - 2, k2 - 5, l, k2 - 5 + 1 + 5 - 1, 1342177280);
                fontRenderer.drawString(s3, l2 + i1 / 2 - fontRenderer.getStringWidth(s3) / 2 + 5, k2 - i2 - 5, 553648127);
            }
        }

        // A footer band below the baseline carries a fixed centred text.
        int foot = k1 + i2 + 2;
        int ll = resolution.getScaledWidth() - 3 + 2;
        GuiBase.drawRect(l2 - 2, foot - i2 - 2 - 1 - 5 + 5 + 1, ll, foot - i2 - 1 - 1 + 5, 1342177280);
        GuiBase.drawRect(l2 - 2, foot - i2 - 2 + 5, ll, foot - i2 - 1 + 5, 1342177280);
        GuiBase.drawRect(l2 - 2, foot - i2 - 1 + 5, ll, foot - 1 + 5, 1610612736);
        fontRenderer.drawString("server.example", l2 + i1 / 2 - fontRenderer.getStringWidth("server.example") / 2 + 5, foot - i2 + 5, 553648127);
        list.recycle();
    }

    /**
     * Draws armour, hearts, hunger and air for a player view entity, after updating the blink
     * state from the change in health since the last call. Each part asks its own cancellable
     * event first.
     */
    private void renderStatusBars(Resolution sr) {
        if (!(this.minecraft.getRenderViewEntity() instanceof EntityPlayer))
            return;

        EntityPlayer entityplayer = (EntityPlayer) this.minecraft.getRenderViewEntity();
        int i = MathHelper.floor(entityplayer.getHealth());
        // Hearts blink while healthBlinkTime is ahead of tickCounter, toggling every 3 ticks. With
        // 20 ticks left, (20 / 3) % 2 = 0 is off; with 17 left, 17 / 3 = 5 is on.
        boolean flag = this.healthBlinkTime > this.tickCounter && (this.healthBlinkTime - this.tickCounter) / 3L % 2L == 1L;

        if (i < this.lastHealth && entityplayer.hurtResistantTime > 0) {
            this.lastHealthUpdate = Minecraft.getSystemTime();
            this.healthBlinkTime = this.tickCounter + 20;
        } else if (i > this.lastHealth && entityplayer.hurtResistantTime > 0) {
            this.lastHealthUpdate = Minecraft.getSystemTime();
            this.healthBlinkTime = this.tickCounter + 10;
        }

        // After more than a second without a change, displayHealth catches up, so the blink
        // highlight shows the previous health only briefly.
        if (Minecraft.getSystemTime() - this.lastHealthUpdate > 1000L) {
            this.lastHealth = i;
            this.displayHealth = i;
            this.lastHealthUpdate = Minecraft.getSystemTime();
        }

        this.lastHealth = i;
        int j = this.displayHealth;
        this.rand.setSeed(this.tickCounter * 312871L);
        int k = entityplayer.getFoodStats().getFoodLevel();
        IAttributeInstance iattributeinstance = entityplayer.getAttributeInstance(Attributes.MAX_HEALTH);
        int l = sr.getScaledWidth() / 2 - 91;
        int i1 = sr.getScaledWidth() / 2 + 91;
        int j1 = sr.getScaledHeight() - 39;
        float f = (float) iattributeinstance.getValue();
        int k1 = MathHelper.floor(entityplayer.getAbsorptionAmount());
        // Rows of hearts: (max + absorption) / 20, rounded up. For example, 40 max with no
        // absorption gives 2 rows, and 20 max with 4 absorption gives 2.
        int l1 = MathHelper.ceil((f + k1) / 2.0F / 10.0F);
        // Row spacing shrinks as rows are added, from 10 pixels for up to two rows down to a floor
        // of 3; 5 rows give 7. The armour row sits 10 pixels above the top heart row, and the air
        // row 10 pixels above the hunger row.
        int i2 = Math.max(10 - (l1 - 2), 3);
        int j2 = j1 - (l1 - 1) * i2 - 10;
        int k2 = j1 - 10;
        int l2 = k1;
        int i3 = entityplayer.getTotalArmorValue();
        // Index of the heart lifted 2 pixels this tick while the player has the absorbing heart
        // type, cycling over max health + 5 ticks; -1 lifts none.
        int j3 = -1;
        if (entityplayer.hasHeartType(HeartType.ABSORBING))
            j3 = this.tickCounter % MathHelper.floor(f + 5.0F);

        if (shouldRenderArmor())
            for (int k3 = 0; k3 < 10; ++k3) {
                if (i3 > 0) {
                    int l3 = l + k3 * 8;

                    // Each armour icon stands for two points: icon n is full below 2n + 1, half at
                    // it and empty above it. Armour 5 gives two full icons, one half and seven
                    // empty.
                    if (k3 * 2 + 1 < i3)
                        drawTexturedModalRect(l3, j2, 34, 9, 9, 9);
                    if (k3 * 2 + 1 == i3)
                        drawTexturedModalRect(l3, j2, 25, 9, 9, 9);
                    if (k3 * 2 + 1 > i3)
                        drawTexturedModalRect(l3, j2, 16, 9, 9, 9);
                }
            }

        if (shouldRenderHealth()) {
            // Hearts run from the highest index down and cover max health plus absorption at two
            // points each; 20 max with 4 absorption gives 12 hearts, indices 11 to 0. Absorption
            // is used up first, so it fills the highest indices, here 11 and 10, which land on the
            // second row.
            for (int i4 = MathHelper.floor((f + k1) / 2.0F) - 1; i4 >= 0; --i4) {
                int j4 = 16;

                // Poison and wither shift the heart texture column; otherwise the column stays at
                // u 16.
                if (entityplayer.hasHeartType(HeartType.POISONED))
                    j4 += 36;
                else if (entityplayer.hasHeartType(HeartType.WITHERED))
                    j4 += 72;

                int k4 = 0;

                if (flag)
                    k4 = 1;

                int l4 = MathHelper.ceil((i4 + 1) / 10.0F) - 1;
                int i5 = l + i4 % 10 * 8;
                int j5 = j1 - l4 * i2;
                // At 4 health or less, each heart jitters by 0 or 1 pixel from the per-tick seed.
                if (i <= 4)
                    j5 += this.rand.nextInt(2);

                if (l2 <= 0 && i4 == j3)
                    j5 -= 2;

                int k5 = 0;

                // Hardcore worlds use texture row 5 for every heart icon.
                if (entityplayer.world.getWorldInfo().isHardcore())
                    k5 = 5;

                drawTexturedModalRect(i5, j5, 16 + k4 * 9, 9 * k5, 9, 9);

                // While blinking, the previous health held in j is drawn as a highlight before the
                // current hearts.
                if (flag) {
                    if (i4 * 2 + 1 < j)
                        drawTexturedModalRect(i5, j5, j4 + 54, 9 * k5, 9, 9);

                    if (i4 * 2 + 1 == j)
                        drawTexturedModalRect(i5, j5, j4 + 63, 9 * k5, 9, 9);
                }

                if (l2 > 0) {
                    // An odd absorption amount makes the first absorption heart a half heart that
                    // consumes one point; later ones consume two. Absorption 3 gives one half
                    // heart, then one full heart.
                    if (l2 == k1 && k1 % 2 == 1) {
                        drawTexturedModalRect(i5, j5, j4 + 153, 9 * k5, 9, 9);
                        --l2;
                    } else {
                        drawTexturedModalRect(i5, j5, j4 + 144, 9 * k5, 9, 9);
                        l2 -= 2;
                    }
                } else {
                    // Health hearts follow the armour rule: full below 2n + 1 points and half at
                    // it. Health 7 gives three full hearts and one half.
                    if (i4 * 2 + 1 < i)
                        drawTexturedModalRect(i5, j5, j4 + 36, 9 * k5, 9, 9);

                    if (i4 * 2 + 1 == i)
                        drawTexturedModalRect(i5, j5, j4 + 45, 9 * k5, 9, 9);
                }
            }
        }

        // Hunger is hidden while riding a living entity, whose hearts renderMountHealth draws at
        // the same position.
        if (!(entityplayer.getRidingEntity() instanceof ActiveHandEntity) && shouldRenderHunger()) {
            for (int i6 = 0; i6 < 10; ++i6) {
                int j6 = j1;
                int k6 = 16;
                int l6 = 0;

                if (entityplayer.hasHeartType(HeartType.REGENERATING)) {
                    k6 += 36;
                    l6 = 13;
                }

                // With no saturation left, the icons jitter by -1 to 1 pixel on ticks that are
                // multiples of 3 * food + 1. Food 6 jitters every 19th tick, and food 0 every
                // tick.
                if (entityplayer.getFoodStats().getSaturationLevel() <= 0.0F && this.tickCounter % (k * 3 + 1) == 0)
                    j6 = j1 + (this.rand.nextInt(3) - 1);

                // Icons run right to left from the bar's right edge.
                int i7 = i1 - i6 * 8 - 9;
                drawTexturedModalRect(i7, j6, 16 + l6 * 9, 27, 9, 9);

                // Full below 2n + 1 food and half at it; food 7 gives three full icons and one
                // half.
                if (i6 * 2 + 1 < k)
                    drawTexturedModalRect(i7, j6, k6 + 36, 27, 9, 9);


                if (i6 * 2 + 1 == k)
                    drawTexturedModalRect(i7, j6, k6 + 45, 27, 9, 9);

            }
        }

        // Bubbles come from air out of 300, spread over 10 bubbles. l5 full bubbles are ceil((air
        // - 2) / 30), and i6 adds one bursting bubble when ceil(air / 30) is larger. Air 150 gives
        // 5 full and none bursting; air 152 gives 5 full and one bursting.
        if (isPotionActive(entityplayer, PotionEffectType.WATER_BREATHING)) {
            int k5 = this.minecraft.player.getAir();
            int l5 = MathHelper.ceil((k5 - 2) * 10.0D / 300.0D);
            int i6 = MathHelper.ceil(k5 * 10.0D / 300.0D) - l5;

            for (int j6 = 0; j6 < l5 + i6; ++j6) {
                if (j6 < l5)
                    drawTexturedModalRect(i1 - j6 * 8 - 9, k2, 16, 18, 9, 9);
                else
                    drawTexturedModalRect(i1 - j6 * 8 - 9, k2, 25, 18, 9, 9);
            }
        }
    }

    /**
     * Draws up to 30 hearts for the ridden living entity, right to left, in rows of 10 that rise
     * 10 pixels each from the hunger row. The heart count is (max health + 0.5) / 2 truncated, and
     * health is rounded up. A mount with 53 max health gets 26 hearts in rows of 10, 10 and 6.
     */
    private void renderMountHealth(Resolution sr) {
        if (!(this.minecraft.getRenderViewEntity() instanceof EntityPlayer))
            return;

        Entity2 entity = ((EntityPlayer) this.minecraft.getRenderViewEntity()).getRidingEntity();

        if (!(entity instanceof ActiveHandEntity)) return;
        if (!shouldRenderVehicleHealth()) return;
        ActiveHandEntity entitylivingbase = (ActiveHandEntity) entity;
        int i = (int) Math.ceil(entitylivingbase.getHealth());
        int j = (int) (entitylivingbase.getMaxHealth() + 0.5F) / 2;

        if (j > 30)
            j = 30;

        int k = sr.getScaledHeight() - 39;
        int l = sr.getScaledWidth() / 2 + 91;
        int i1 = k;
        int j1 = 0;

        while (j > 0) {
            int k1 = Math.min(j, 10);
            j -= k1;

            for (int l1 = 0; l1 < k1; ++l1) {
                int i2 = 52;
                int j2 = 0;
                int k2 = l - l1 * 8 - 9;
                drawTexturedModalRect(k2, i1, i2 + j2, 9, 9, 9);

                // j1 adds 20 health points per finished row. Heart l1 is full while 2 * l1 + 1 +
                // j1 is below the health and half when equal. In the second row, health 25 fills
                // l1 0 and 1 and halves l1 2.
                if (l1 * 2 + 1 + j1 < i)
                    drawTexturedModalRect(k2, i1, i2 + 36, 9, 9, 9);


                if (l1 * 2 + 1 + j1 == i)
                    drawTexturedModalRect(k2, i1, i2 + 45, 9, 9, 9);

            }

            i1 -= 10;
            j1 += 20;
        }
    }

    /**
     * Draws the pumpkin texture over the screen with depth test, depth writes and alpha test off,
     * then turns them back on and resets the colour.
     */
    @Override
    public void renderPumpkinBlur(Resolution resolution) {
        GlState.disableDepth();
        GlState.depthMask(false);
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        GlState.color(1, 1, 1, 1);
        GlState.disableAlpha();
        this.minecraft.getTextureManager().bindTexture(PUMPKIN_BLUR_TEX);
        TessellatorHolder holder = this.minecraft.tessellator;
        BufferBuilder bufferbuilder = holder.getBuffer();
        // The quad covers the whole screen at z = -90 with the whole texture.
        bufferbuilder.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
        bufferbuilder.pos(0.0D, resolution.getScaledHeight(), -90.0D).tex(0.0D, 1.0D).endVertex();
        bufferbuilder.pos(resolution.getScaledWidth(), resolution.getScaledHeight(), -90.0D).tex(1.0D, 1.0D).endVertex();
        bufferbuilder.pos(resolution.getScaledWidth(), 0.0D, -90.0D).tex(1.0D, 0.0D).endVertex();
        bufferbuilder.pos(0.0D, 0.0D, -90.0D).tex(0.0D, 0.0D).endVertex();
        holder.draw();
        GlState.depthMask(true);
        GlState.enableDepth();
        GlState.enableAlpha();
        GlState.color(1, 1, 1, 1);
    }

    /**
     * Only the shader branch draws; renderOverlay calls this only with shader support on, and the
     * other branch just enables depth. Both end by restoring the standard alpha blend.
     */
    private void renderVignette(float lightLevel, Resolution scaledRes) {
        if (!ShaderSupport.isEnabled())
            GlState.enableDepth();
        else {
            // Darker surroundings give a stronger vignette: brightness 0.2 yields a target of 0.8.
            lightLevel = 1 - lightLevel;
            lightLevel = MathHelper.clamp(lightLevel, 0, 1);
            WorldBorder worldborder = this.minecraft.world.getWorldBorder();
            float f = (float) worldborder.getClosestDistance(this.minecraft.player);
            // The threshold is the larger of the border's warning distance and damage per block *
            // damage factor * 1000, the latter capped by how far the border size still has to
            // move. Inside the threshold, f1 = 1 - distance / threshold, so 2 blocks inside a
            // threshold of 5 gives 0.6.
            final double maxDist = Math.min(worldborder.getDamagePerBlock() * worldborder.getDamageFactor() * 1000, Math.abs(worldborder.getSize() - worldborder.getTargetSize()));
            final double distance = Math.max(worldborder.getWarningDistance(), maxDist);
            float f1;

            if (f < distance)
                f1 = 1.0F - (float) (f / distance);
            else
                f1 = 0.0F;

            // Moves 1% of the gap per frame, so the vignette follows light changes slowly; from 1
            // toward 0.8 it becomes 0.998.
            this.vignetteBrightness = (float) (vignetteBrightness + (lightLevel - vignetteBrightness) * 0.01D);
            GlState.disableDepth();
            GlState.depthMask(false);
            // This blend multiplies the screen by one minus the tinted texture colour, so it only
            // darkens. Near the border the tint's red is 0, so red is kept while green and blue
            // darken, tinting the screen red.
            GlState.blendFunc(BlendFactorSrc.ZERO, BlendFactorDst.ONE_MINUS_SRC_COLOR, BlendFactorSrc.ONE, BlendFactorDst.ZERO);

            if (f1 > 0.0F)
                GlState.color(0.0F, f1, f1, 1.0F);
            else
                GlState.color(vignetteBrightness, vignetteBrightness, vignetteBrightness, 1.0F);

            this.minecraft.getTextureManager().bindTexture(VIGNETTE_TEX);
            TessellatorHolder holder = this.minecraft.tessellator;
            BufferBuilder bufferbuilder = holder.getBuffer();
            bufferbuilder.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
            bufferbuilder.pos(0.0D, scaledRes.getScaledHeight(), -90.0D).tex(0.0D, 1.0D).endVertex();
            bufferbuilder.pos(scaledRes.getScaledWidth(), scaledRes.getScaledHeight(), -90.0D).tex(1.0D, 1.0D).endVertex();
            bufferbuilder.pos(scaledRes.getScaledWidth(), 0.0D, -90.0D).tex(1.0D, 0.0D).endVertex();
            bufferbuilder.pos(0.0D, 0.0D, -90.0D).tex(0.0D, 0.0D).endVertex();
            holder.draw();
            GlState.depthMask(true);
            GlState.enableDepth();
            GlState.color(1, 1, 1, 1);
        }
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
    }

    /**
     * Draws the portal block sprite over the whole screen with an alpha from the portal time.
     * Below 1, the value is raised to the fourth power and mapped into 0.2 to 1: 0.5 becomes
     * 0.0625, then 0.25.
     */
    private void renderPortalOverlay(float alpha, Resolution sr) {
        if (alpha < 1.0F) {
            alpha *= alpha;
            alpha *= alpha;
            alpha = alpha * 0.8F + 0.2F;
        }

        GlState.disableAlpha();
        GlState.disableDepth();
        GlState.depthMask(false);
        GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
        GlState.color(1.0F, 1.0F, 1.0F, alpha);
        this.minecraft.getTextureManager().bindTexture(BlockAtlas.LOCATION_BLOCKS_TEXTURE);
        // Texture coordinates come from the sprite's bounds in the block atlas, so only the portal
        // cell is stretched over the screen.
        TextureAtlasSprite textureatlassprite = this.minecraft.getTextureManager().getAtlas().getSprite(Blocks.PORTAL.getLocation());
        float f = textureatlassprite.getMinU();
        float f1 = textureatlassprite.getMinV();
        float f2 = textureatlassprite.getMaxU();
        float f3 = textureatlassprite.getMaxV();
        TessellatorHolder holder = this.minecraft.tessellator;
        BufferBuilder vertexbuffer = holder.getBuffer();
        vertexbuffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
        vertexbuffer.pos(0.0D, sr.getScaledHeight(), -90.0D).tex(f, f3).endVertex();
        vertexbuffer.pos(sr.getScaledWidth(), sr.getScaledHeight(), -90.0D).tex(f2, f3).endVertex();
        vertexbuffer.pos(sr.getScaledWidth(), 0.0D, -90.0D).tex(f2, f1).endVertex();
        vertexbuffer.pos(0.0D, 0.0D, -90.0D).tex(f, f1).endVertex();
        holder.draw();
        GlState.depthMask(true);
        GlState.enableDepth();
        GlState.enableAlpha();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws a non-empty stack and its overlay. While pickup animation ticks remain, the item is
     * squashed around (x + 8, y + 12): 5 remaining gives f1 = 2, an x scale of 0.5 and a y scale
     * of 1.5. The push and pop use the same f > 0 test, so they stay paired.
     */
    private void renderHotbarItem(int xPos, int yPos, float partialTicks, EntityPlayer player, GameItemStack stack) {
        if (!stack.isEmpty()) {
            float f = stack.getAnimationsRemaining() - partialTicks;
            if (f > 0.0F) {
                GlState.pushMatrix();
                float f1 = 1.0F + f / 5.0F;
                GlState.translate(xPos + 8, yPos + 12, 0.0F);
                GlState.scale(1.0F / f1, (f1 + 1.0F) / 2.0F, 1.0F);
                GlState.translate(-(xPos + 8), -(yPos + 12), 0.0F);
            }

            this.itemRenderer.renderItemOverlay(player, stack, xPos, yPos);

            if (f > 0.0F)
                GlState.popMatrix();

            this.itemRenderer.renderItemOverlayIntoGUI(this.minecraft.fontRenderer, stack, xPos, yPos);
        }
    }


    /**
     * Advances everything the HUD counts in ticks, once per game tick; renderOverlay smooths
     * between ticks with partialTicks. Overlays are ticked first.
     */
    public void tick() {

        this.tickOverlays(null);

        if (this.minecraft.world == null) {
            MapTextureUpdater.update(this.minecraft.getTextureManager(), this.minecraft.getTextureManager(), this.minecraft.mapItemRenderer.textureId);
        }

        if (this.actionBarTimer > 0)
            --this.actionBarTimer;

        if (this.titleTimer > 0) {
            --this.titleTimer;

            // Both texts are cleared when the timer runs out, so the next title starts with an
            // empty subtitle unless a new one is sent.
            if (this.titleTimer <= 0) {
                this.titleText = "";
                this.subtitleText = "";
            }
        }

        ++this.tickCounter;

        // The name timer restarts at 40 only when the held item differs from last tick's in item,
        // in isSameItem or in metadata (unless the item ignores metadata). An unchanged item
        // counts it down, and an empty hand clears it.
        if (this.minecraft.player != null) {
            GameItemStack itemstack = this.minecraft.player.inventory.getCurrentItem();

            if (itemstack.isEmpty())
                this.itemNameTimer = 0;
            else if (!this.heldItem.isEmpty() && itemstack.getItem() == this.heldItem.getItem() && GameItemStack.isSameItem(itemstack, this.heldItem) && (itemstack.ignoresMetadata() || itemstack.getMetadata() == this.heldItem.getMetadata())) {
                if (this.itemNameTimer > 0)
                    --this.itemNameTimer;

            } else
                this.itemNameTimer = 40;

            this.heldItem = itemstack;
        }
    }

    /**
     * Shows the localized now-playing text in the hue-cycling action bar.
     */
    public void showNowPlaying(String recordName) {
        this.setActionBar(I18n.format("record.nowPlaying", recordName), true);
    }

    /**
     * Replaces any current action bar text and restarts its 60-tick timer.
     */
    public void setActionBar(String title, boolean animate) {
        this.actionBarText = title;
        this.actionBarTimer = 60;
        this.titleRainbow = animate ? 1 : 0;
    }

    /**
     * Reads its arguments by priority. All null with all negative times clears everything; a title
     * sets the title and restarts the timer; a subtitle alone only replaces the subtitle text;
     * otherwise each non-negative time replaces the stored one. Only a title starts a display, so
     * a subtitle sent alone waits for the next title.
     */
    public void displayTitle(String title, String subtitle, int timeFadeIn, int displayTime, int timeFadeOut) {
        CallbackInfo ci = new CallbackInfo("displayTitle", true);
        cancelTitleIfHidden(title, subtitle, timeFadeIn, displayTime, timeFadeOut, ci);
        if (ci.isCancelled())
            return;

        if (title == null && subtitle == null && timeFadeIn < 0 && displayTime < 0 && timeFadeOut < 0) {

            this.titleText = "";
            this.subtitleText = "";
            this.titleTimer = 0;

        } else if (title != null) {

            this.titleText = title;
            // Uses the stored times, with a default total of 10 + 70 + 20 = 100 ticks.
            this.titleTimer = this.titleFadeIn + this.titleStay + this.titleFadeOut;

        } else if (subtitle != null) {

            this.subtitleText = subtitle;

        } else {
            if (timeFadeIn >= 0)
                this.titleFadeIn = timeFadeIn;

            if (displayTime >= 0)
                this.titleStay = displayTime;

            if (timeFadeOut >= 0)
                this.titleFadeOut = timeFadeOut;

            // A running title restarts with the new total, so a title already on screen begins its
            // fade-in again.
            if (this.titleTimer > 0)
                this.titleTimer = this.titleFadeIn + this.titleStay + this.titleFadeOut;

        }
    }

    public void setActionBarComponent(Component component, boolean animate) {
        this.setActionBar(component.getUnformattedText(), animate);
    }

    /**
     * Each listener registered for the type receives the message in the order it was added.
     */
    public void dispatchChatMessage(MessageType type, Component component) {
        for (MessageListener listener : this.messageListeners.get(type))
            listener.onMessage(type, component);
    }

    public ChatGui getChatOverlayBase() {
        return this.chatOverlay;
    }

    public int getTickCounter() {
        return this.tickCounter;
    }

    public FontRenderer getFontRenderer() {
        return this.minecraft.fontRenderer;
    }

    public SpectatorOverlay getSpectatorOverlay() {
        return this.spectatorOverlay;
    }

    public ScoreboardOverlay getScoreboard() {
        return this.scoreboard;
    }

    /**
     * Clears the scoreboard and boss bar state, then the texture manager's contents.
     */
    public void resetOverlays() {
        this.scoreboard.clearScoreboard();
        this.bossBars.clearBossBars();
        this.minecraft.getTextureManager().clear();
    }

    public BossBarOverlay getBossBars() {
        return this.bossBars;
    }

    /**
     * Runs after the vanilla parts. It draws buffered debug lines and the progress screen, then
     * runs the mod context's timers and HUD manager and fires GuiOverlayRender with the resolution
     * converted to the API type. Notifications are drawn last. Depth is enabled and stencil
     * disabled for the drawing that follows.
     */
    protected void renderGuiOverlay(float partialTicks) {
        this.renderDebugText(partialTicks, null);
        this.renderProgressBar(partialTicks, null);

        Minecraft mc = this.minecraft;
        Resolution resolution = mc.getScaledResolution();
        ModContext renderState = this.getRenderState();
        renderState.timers.update();
        renderState.hudManager.render(mc, resolution, mc.fontRenderer);
        GuiOverlayRender.BUS.fireAndForget(GuiOverlayEvents.create(partialTicks, (ScaledResolution) ApiAdapter.convert(resolution)));
        renderState.getNotifications().getRenderer().render(partialTicks);
        GlState.enableDepth();
        GlState.disableStencil();
    }

    /**
     * Returns 0 when the player's sleep data says it should apply, otherwise the sleep timer;
     * renderOverlay draws the dark overlay only for a positive result.
     */
    private int sleepOverlayTimer(ClientPlayer player) {
        return ((EntitySleepData) player.getDataManager().get(DataKeys.SLEEP_KEY)).shouldApply() ? 0 : player.getSleepTimer();
    }

    /**
     * The event is fired only while the key is held, because && skips it otherwise.
     */
    private boolean isPlayerListVisible(KeyBinding playerListKey) {
        return playerListKey.isKeyDown() && !PlayerListRender.BUS.fire(PlayerListFactory.INSTANCE.create()).isCancelled();
    }

    /**
     * True only when the player has water breathing active and no listener cancels the air bar
     * event.
     */
    private boolean isPotionActive(EntityPlayer entityplayer, PotionEffectType potion) {
        return entityplayer.isPotionActive(PotionEffectType.WATER_BREATHING) && !AirBarRender.BUS.fire(AirBarFactory.INSTANCE.create()).isCancelled();
    }

    /**
     * These wrappers fire a fresh event every frame and draw the part only when no listener
     * cancelled it.
     */
    private void renderHotbarIfAllowed(GameHud gameHud, Resolution scaledresolution, float partialTicks) {
        if (!HotbarRender.BUS.fire(HotbarFactory.INSTANCE.create()).isCancelled()) {
            gameHud.renderHotbar(scaledresolution, partialTicks);
        }
    }

    private void renderPotionEffectsIfAllowed(GameHud gameHud, Resolution scaledresolution) {
        if (!PotionsRender.BUS.fire(PotionsFactory.INSTANCE.create()).isCancelled()) {
            gameHud.renderPotionEffects(scaledresolution);
        }
    }

    private void renderExpBarIfAllowed(GameHud gameHud, Resolution scaledresolution, int leftAlign) {
        if (!ExpBarRender.BUS.fire(ExpBarFactory.INSTANCE.create()).isCancelled()) {
            gameHud.renderExpBar(scaledresolution, leftAlign);
        }
    }

    /**
     * Each check fires its event on every call, so listeners run once per frame for each part that
     * reaches the check.
     */
    protected boolean shouldRenderArmor() {
        return !ArmorRender.BUS.fire(ArmorFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderHealth() {
        return !HealthRender.BUS.fire(HealthFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderHunger() {
        return !HungerRender.BUS.fire(HungerFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderVehicleHealth() {
        return !VehicleHealthRender.BUS.fire(VehicleHealthFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderJumpBar() {
        return !JumpPowerRender.BUS.fire(JumpPowerFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderItemName() {
        return !ItemNameRender.BUS.fire(ItemNameFactory.INSTANCE.create()).isCancelled();
    }

    protected boolean shouldRenderCursor() {
        return !CursorRender.BUS.fire(CursorFactory.INSTANCE.create()).isCancelled();
    }

    /**
     * Cancels through the shared CallbackInfo when the HUD is hidden; displayTitle tests
     * isCancelled right after.
     */
    private void cancelTitleIfHidden(String title, String subtitle, int timeFadeIn, int displayTime, int timeFadeOut, CallbackInfo ci) {
        if (hudHidden) {
            ci.cancel();
        }
    }

    private ModContext getRenderState() {
        return ((ContextProvider) this.minecraft).getContext();
    }

    @Override
    public void setHudHidden(boolean hudHidden) {
        this.hudHidden = hudHidden;
    }


    /**
     * Must run after chatOverlay and activeChatOverlay are set, since it wraps activeChatOverlay
     * through ApiAdapter; afterwards activeChatOverlay is pointed back at chatOverlay.
     */
    private void initChatOverlay(Minecraft mc, CallbackInfo ci) {
        this.defaultChatOverlay = new ChatOverlayProxy((ChatOverlay) ApiAdapter.convert(this.activeChatOverlay));
        this.activeChatOverlay = this.chatOverlay;
    }

    @Override
    public ChatOverlay getDefaultChatOverlay() {
        return this.defaultChatOverlay;
    }

    /**
     * An overlay of exactly class ChatGui is reported as the proxy made at construction; a
     * subclass set through setChatOverlay is converted to the API type instead.
     */
    @Override
    public ChatOverlay getChatOverlay() {
        ChatGui overlay = this.chatOverlay;
        return overlay.getClass() == ChatGui.class ? this.defaultChatOverlay : (ChatOverlay) ApiAdapter.convert(overlay);
    }

    /**
     * Proxies are unwrapped first, so passing back the default overlay stores the overlay it
     * wraps; the result is converted and cast to ChatGui.
     */
    @Override
    public void setChatOverlay(ChatOverlay overlay) {
        this.chatOverlay = (ChatGui) ApiAdapter.convert(unwrapChatOverlay(overlay));
    }

    /**
     * The loop removes proxies nested inside proxies; a non-proxy, including null, is returned
     * unchanged.
     */
    private static ChatOverlay unwrapChatOverlay(ChatOverlay overlay) {
        while (overlay instanceof ChatOverlayProxy) {
            overlay = ((ChatOverlayProxy) overlay).getDelegate();
        }

        return overlay;
    }

    /**
     * Cancels when the HUD settings report the HUD hidden; renderAttackIndicator passes in a fresh
     * CallbackInfo each frame.
     */
    public void shouldCancelRender(float partialTicks, Resolution scaledResolution, CallbackInfo ci) {
        if (this.hudSettings.isHidden())
            ci.cancel();
    }

    /**
     * Prepares rendering through the overlay manager, then draws every buffered debug line from y
     * 10, 10 pixels apart. The buffer is emptied afterwards, so a line appears for one frame
     * unless it is added again.
     */
    protected void renderDebugText(float partialTicks, CallbackInfo info) {
        GlState.enableTexture2D();
        GlState.enableAlpha();
        GlState.enableBlend();
        GlState.color(1, 1, 1, 1);

        Overlays.instance.getManager().setupRender();
        int i = 0;
        for (final String text : DebugTextBuffer.lines) {
            Minecraft.getInstance().getFontRenderer().drawStringWithShadow(text, 2.0F, 10 + i++ * 10, -1);
        }

        DebugTextBuffer.lines.clear();
    }

    /**
     * Ticks the overlay manager; tick() calls this first.
     */
    protected void tickOverlays(CallbackInfo info) {
        Overlays.instance.getManager().tick();
    }

    /**
     * When the overlay manager has progress info, draws its texture across the screen. Unless the
     * maximum is zero, it adds a 75x7 bar centred horizontally 25 pixels below the middle. The
     * zero check avoids dividing by zero, and the fraction is clamped to 0..1, so value 30 of max
     * 60 fills 37.5 pixels over the background bar.
     */
    protected void renderProgressBar(float partialTicks, CallbackInfo info) {
        GlState.enableTexture2D();
        GlState.enableAlpha();
        GlState.enableBlend();
        GlState.color(1, 1, 1, 1);

        ProgressInfo progressInfo = Overlays.instance.getManager().getProgress();
        if (progressInfo != null) {
            int screenWidth = Minecraft.getInstance().getScaledResolution().getScaledWidth();
            int screenHeight = Minecraft.getInstance().getScaledResolution().getScaledHeight();
            Minecraft.getInstance().getTextureManager().drawTexturedRect(progressInfo.getTextureId(), 0, 16, screenWidth, screenHeight, -1);

            if (progressInfo.getMax() != 0.0) {
                double progress = MathHelper.clamp(progressInfo.getValue() / progressInfo.getMax(), 0.0, 1.0);
                int width = 75;
                int height = 7;
                int progressX = screenWidth / 2 - width / 2;
                int progressY = screenHeight / 2 + 25;
                RenderUtils.drawBar(progressX, progressY, width, height, 0x80000000, 1);
                RenderUtils.drawBar(progressX, progressY, (float) (width * progress), height, RenderUtils.rgba(178, 34, 34, 255), 1);
            }
        }
    }

}
