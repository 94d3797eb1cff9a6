/*
 * Draws a living entity each frame. It interpolates body yaw, head yaw, pitch and limb swing
 * between the previous and current tick, builds the model transform, and then draws the model and
 * each registered layer. Drawing uses either an outline mode or a normal mode, and the normal mode
 * can blend a hurt, death or custom colour through texture-environment stages. renderEntity drives
 * the work: it calls translateToEntity, applyRotations and applyModelScale in that order so the
 * matrix stack is complete before the model angles are set, and it pops its own push before
 * handing off to super.doRender. Each setupOverlayTexture call that returns true is paired with
 * restoreOverlayTexture, and name tags go through shouldRenderNameTag, which filters by GUI state,
 * distance and team visibility rules.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

import ru.cristalix.core.datasync.EntityScaleData;

/**
 * T is the entity type this renderer draws; the Entity2 overrides at the end cast to it unchecked,
 * so passing another entity type fails with ClassCastException.
 */
public abstract class LivingRenderer<T extends ActiveHandEntity> extends EntityRenderer {

    private static final Logger LOGGER = ModThreads.LOGGER;
    /**
     * Filled with -1 in the static block, which makes every one of its 256 pixels opaque white.
     * setupOverlayTexture binds it on the third texture unit so that unit has a texture to combine
     * with.
     */
    private static final DynamicTexture OVERLAY_TEXTURE = new DynamicTexture(16, 16);
    public EntityModel model;
    /**
     * Holds the four RGBA floats of the overlay constant colour; it is rewritten from position 0
     * and flipped on every overlay setup.
     */
    protected final FloatBuffer colorBuffer = DirectBuffers.createDirectFloatBuffer(4);
    /**
     * List order is draw order: each pass walks the layers from index 0 upward.
     */
    protected final List<EntityRenderListener<T>> layers = new ArrayList<>();
    protected boolean hideModel;
    /**
     * Both distances are squared before comparing, because renderNameTag works with squared
     * distance.
     */
    public static float renderDistance = 64.0F;
    public static float sneakRenderDistance = 32.0F;
    /**
     * The last* fields hold a snapshot of the animation inputs, filled only while ModelCapture is
     * active; lastEntity is set back to null once the frame is drawn.
     */
    public ActiveHandEntity lastEntity;
    public float lastLimbSwing;
    public float lastLimbSwingAmount;
    public float lastAgeInTicks;
    public float lastNetHeadYaw;
    public float lastHeadPitch;
    public float lastScale;
    public float lastPartialTicks;
    /**
     * True for PushMatrixModel models, and also set to true once an emissive pass has drawn, so
     * later normal passes are wrapped in a push and pop.
     */
    private boolean needsPushMatrix;
    private boolean layerNeedsPush;
    /**
     * These tint components are static and shared by all instances, so each constructor call
     * resets them to 1, 0, 0, 0.3.
     */
    public static float red;
    public static float green;
    public static float blue;
    public static float alpha;

    public LivingRenderer(ArmRendererRegistry armRendererRegistry, EntityModel model, float shadowSize) {
        super(armRendererRegistry);
        this.model = model;
        this.shadowSize = shadowSize;
        this.needsPushMatrix = this.model instanceof PushMatrixModel;
        red = 1.0F;
        green = 0.0F;
        blue = 0.0F;
        alpha = 0.3F;
    }

    /**
     * The layer is cast unchecked to the T-typed list. onReset runs only when add reports that the
     * list changed, which an ArrayList always does.
     */
    public <V extends ActiveHandEntity, U extends EntityRenderListener<V>> boolean addLayer(U layer) {
        boolean flag = this.layers.add((EntityRenderListener<T>) layer);

        if (flag) {
            layer.onReset();
        }

        return flag;
    }

    /**
     * Wraps the change into [-180, 180) before scaling it, so the turn always takes the short way.
     * Example: at=170, vy=-170 gives f=-340, then +360 gives 20; at fTicks=0.5 the result is 180,
     * not 0.
     */
    protected float interpolateAngle(float at, float vy, float fTicks) {
        float f;

        for (f = vy - at; f < -180.0F; f += 360.0F);

        while (f >= 180.0F) {
            f -= 360.0F;
        }

        return at + fTicks * f;
    }

    public void init() {
    }
    /**
     * partialTicks is the fraction of the current tick in [0, 1]. The outer pushMatrix is matched
     * by the popMatrix near the end, which also runs after a caught exception.
     */
    public void renderEntity(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlState.pushMatrix();
        GlState.disableCull();
        EntityModel model = this.model;
        model.swingProgress = this.getSwingProgress(entity, partialTicks);
        model.isRiding = isRidingOrFlagged(entity);
        model.isChild = entity.isChild();

        try {
            // 0.0625 is 1/16, the same scale factor the layers receive here before any model angle
            // is set.
            this.updateLayersAngles(entity, partialTicks, 0.0625F);
            float f = this.interpolateAngle(entity.prevRenderYawOffset, entity.renderYawOffset, partialTicks);
            float f1 = this.interpolateAngle(entity.prevRotationYawHead, entity.rotationYawHead, partialTicks);
            // f2 is the head yaw relative to the body, and the model uses it as the net head yaw.
            float f2 = f1 - f;

            // On a living mount the body yaw comes from the mount, and the head is kept within 85
            // degrees of it.
            if (model.isRiding && entity.getRidingEntity() instanceof ActiveHandEntity) {
                ActiveHandEntity entitylivingbase = (ActiveHandEntity) entity.getRidingEntity();
                f = this.interpolateAngle(entitylivingbase.prevRenderYawOffset, entitylivingbase.renderYawOffset, partialTicks);
                f2 = f1 - f;
                float f3 = MathHelper.wrapDegrees(f2);

                if (f3 < -85.0F) {
                    f3 = -85.0F;
                }

                if (f3 >= 85.0F) {
                    f3 = 85.0F;
                }

                f = f1 - f3;

                // 2500 is 50 squared, so a head offset past 50 degrees turns the body 20% of the
                // offset toward the head. Example: head 100 and mount 0 give f3=85, f=15, then
                // f=32, so the net head yaw is 68.
                if (f3 * f3 > 2500.0F) {
                    f += f3 * 0.2F;
                }

                f2 = f1 - f;
            }

            // Pitch uses plain linear interpolation with no wrap; only the yaws go through
            // interpolateAngle.
            float f4 = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
            // The order here is needed: translate, then rotate, then flip and scale. The value
            // applyModelScale returns is the scale passed to the model.
            this.translateToEntity(entity, x, y, z);
            float f5 = this.getAgeInTicks(entity, partialTicks);
            this.applyRotations(entity, f5, f, partialTicks);
            float f6 = this.applyModelScale(entity, partialTicks);
            float f8 = 0.0f;
            float f7 = 0.0f;

            // Riding or the riding-pose flag leaves both limb values at 0, so the legs stay still.
            if (!this.isRidingOrFlagged(entity)) {
                f8 = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
                // Steps limbSwing back by the part of the tick not yet elapsed. Children triple it
                // so their legs move faster, and the amount is capped at 1.
                f7 = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);

                if (entity.isChild()) {
                    f7 *= 3.0F;
                }

                if (f8 > 1.0F) {
                    f8 = 1.0F;
                }
            }
            GlState.enableAlpha();
            model.setLivingAnimations(entity, f7, f8, partialTicks);
            model.setRotationAngles(f7, f8, f5, f2, f4, f6, entity);

            // Records exactly the arguments passed to setRotationAngles so the captured pose can
            // be replayed.
            if (ModelCapture.isActive()) {
                this.lastEntity = entity;
                this.lastLimbSwing = f7;
                this.lastLimbSwingAmount = f8;
                this.lastAgeInTicks = f5;
                this.lastNetHeadYaw = f2;
                this.lastHeadPitch = f4;
                this.lastScale = f6;
                this.lastPartialTicks = partialTicks;
            }

            // Outline mode draws with the team colour and, unlike the normal branch, skips the
            // overlay tint and the emissive passes.
            if (outlineEnabled) {
                if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).isSpectator()) {
                    this.onRenderPreLayers(entity, f7, f8, partialTicks, f5, f2, f4, f6);
                }

                // The default beginOutline returns true; an override that returns false also skips
                // the endOutline call.
                boolean flag = this.beginOutline(entity);
                GlState.enableColorMaterial();
                GlState.enableOutlineMode(this.getTeamColor(entity));

                if (!this.hideModel) {
                    this.renderModelVisible(entity, f7, f8, f5, f2, f4, f6);
                }

                if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).isSpectator()) {
                    this.renderLayerList(entity, f7, f8, partialTicks, f5, f2, f4, f6);
                }

                GlState.disableOutlineMode();
                GlState.disableColorMaterial();

                if (flag) {
                    this.endOutline();
                }
            } else {
                if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).isSpectator()) {
                    this.onRenderPreLayers(entity, f7, f8, partialTicks, f5, f2, f4, f6);
                }

                // When this returns true, the combiner state must be restored after the model is
                // drawn (restoreOverlayTexture below).
                boolean flag1 = this.setupOverlay(entity, partialTicks);

                if (EmissiveRender.isActive()) {
                    EmissiveRender.beginRender();
                }

                if (this.needsPushMatrix) {
                    GlState.pushMatrix();
                }

                this.renderModelVisible(entity, f7, f8, f5, f2, f4, f6);

                if (this.needsPushMatrix) {
                    GlState.popMatrix();
                }

                // If emissive parts were found, the model is drawn a second time inside the
                // emissive bracket, and from then on normal passes are also pushed.
                if (EmissiveRender.isActive()) {
                    if (EmissiveRender.hasEmissive()) {
                        this.needsPushMatrix = true;
                        EmissiveRender.beginEmissive();
                        GlState.pushMatrix();
                        this.renderModelVisible(entity, f7, f8, f5, f2, f4, f6);
                        GlState.popMatrix();
                        EmissiveRender.endEmissive();
                    }

                    EmissiveRender.endRender();
                }

                if (flag1) {
                    this.restoreOverlayTexture();
                }

                // Depth writes are turned back on before the layers, so layers depth-test against
                // the model just drawn.
                GlState.depthMask(true);

                if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).isSpectator()) {
                    this.renderLayerList(entity, f7, f8, partialTicks, f5, f2, f4, f6);
                }
            }

            // Clearing the field stops the captured snapshot from holding the entity after the
            // frame.
            if (ModelCapture.isActive()) {
                this.lastEntity = null;
            }

            GlState.disableRescaleNormal();
        } catch (Exception exception) {
            LOGGER.error("Couldn't render entity", exception);
        }

        GlState.setActiveTexture(LightmapHelper.lightmapTexUnit);
        GlState.enableTexture2D();
        GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
        GlState.enableCull();
        GlState.popMatrix();
        // Base-class drawing such as the name runs after this renderer's matrix is popped, so it
        // uses the caller's transform.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Turns off lighting and the lightmap texture so the outline colour is drawn flat. The return
     * value tells renderEntity whether to call endOutline.
     */
    protected boolean beginOutline(T e) {
        GlState.disableLighting();
        GlState.setActiveTexture(LightmapHelper.lightmapTexUnit);
        GlState.disableTexture2D();
        GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
        return true;
    }

    protected void endOutline() {
        GlState.enableLighting();
        GlState.setActiveTexture(LightmapHelper.lightmapTexUnit);
        GlState.enableTexture2D();
        GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
    }

    /**
     * An entity that shouldRender rejects is still drawn, translucent under TRANSPARENT_MODEL,
     * when it is not invisible to the local player. A failed texture bind skips the draw.
     */
    protected void renderModelVisible(T entity, float limb, float limbSwingAmount, float ticksExisted, float netHeadYaw, float headPitch, float scale) {
        boolean visible = this.shouldRender(entity);
        boolean flag1 = !visible && !entity.isInvisibleToPlayer(renderManager.game.player);

        if (visible || flag1) {
            if (!this.bindEntityTexture(entity)) {
                return;
            }

            if (flag1) {
                GlState.enableProfile(GlProfile.TRANSPARENT_MODEL);
            }

            this.model.render(entity, limb, limbSwingAmount, ticksExisted, netHeadYaw, headPitch, scale);

            if (flag1) {
                GlState.disableProfile(GlProfile.TRANSPARENT_MODEL);
            }
        }
    }

    /**
     * Outline mode draws invisible entities too.
     */
    protected boolean shouldRender(T entity) {
        return !entity.isInvisible() || outlineEnabled;
    }

    protected boolean setupOverlay(T entity, float partialTicks) {
        return this.setupOverlayTexture(entity, partialTicks, true);
    }


    /**
     * i is ARGB, and a non-zero alpha byte means a custom tint. Hurt or death state also triggers
     * the tint, but when combine is false and only the hurt case applies, nothing is set up. On
     * true, three texture units are set up to blend a constant colour over the model.
     */
    protected boolean setupOverlayTexture(T entity, float partialTicks, boolean combine) {
        int i = getOverlayColor(entity, entity.getBrightness(), partialTicks);

        boolean flag = (i >> 24 & 255) > 0;
        boolean flag1 = entity.hurtTime > 0 || entity.deathTime > 0;

        if (!flag && !flag1) {
            return false;
        } else if (!flag && !combine) {
            return false;
        } else {
            GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
            GlState.enableTexture2D();
            GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, 8448);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, LightmapHelper.defaultTexUnit);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.GL_PRIMARY_COLOR);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 7681);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, LightmapHelper.defaultTexUnit);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
            GlState.setActiveTexture(LightmapHelper.lightmapTexUnit);
            GlState.enableTexture2D();
            GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, LightmapHelper.GL_INTERPOLATE);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, LightmapHelper.GL_CONSTANT);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.GL_PREVIOUS);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE2_RGB, LightmapHelper.GL_CONSTANT);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND2_RGB, 770);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 7681);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, LightmapHelper.GL_PREVIOUS);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
            this.colorBuffer.position(0);

            // The hurt or death tint wins over any custom colour.
            if (flag1) {
                this.colorBuffer.put(red);
                this.colorBuffer.put(green);
                this.colorBuffer.put(blue);
                this.colorBuffer.put(alpha);
                if (ShaderSupport.isEnabled()) {
                    HandRenderCache.setEntityColor(1.0F, 0.0F, 0.0F, 0.3F);
                }
            } else {
                // Example: i=0x80FF0000 gives f≈0.502 and RGB 1, 0, 0, with a constant alpha of
                // 1-0.502≈0.498.
                float f = (float) (i >> 24 & 255) / 255.0F;
                float f1 = (float) (i >> 16 & 255) / 255.0F;
                float f2 = (float) (i >> 8 & 255) / 255.0F;
                float f3 = (float) (i & 255) / 255.0F;
                this.colorBuffer.put(f1);
                this.colorBuffer.put(f2);
                this.colorBuffer.put(f3);
                this.colorBuffer.put(1.0F - f);
                if (ShaderSupport.isEnabled()) {
                    HandRenderCache.setEntityColor(f1, f2, f3, 1.0F - f);
                }
            }

            // flip sets the limit to the four floats just written, so glTexEnv reads exactly one
            // RGBA colour.
            this.colorBuffer.flip();
            GlState.glTexEnv(8960, 8705, this.colorBuffer);
            GlState.setActiveTexture(LightmapHelper.GL_TEXTURE2);
            GlState.enableTexture2D();
            GlState.bindTexture(OVERLAY_TEXTURE.getGlTextureId());
            GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, 8448);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, LightmapHelper.GL_PREVIOUS);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.lightmapTexUnit);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
            GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 7681);
            GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, LightmapHelper.GL_PREVIOUS);
            GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
            GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
            return true;
        }
    }

    /**
     * Puts the default, lightmap and third units back to their plain combiner setup. It also
     * resets the vertex colour to white, disables and unbinds the third unit, and clears the
     * shader entity colour.
     */
    protected void restoreOverlayTexture() {
        GlState.setActiveTexture(LightmapHelper.defaultTexUnit);
        GlState.enableTexture2D();
        GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, LightmapHelper.defaultTexUnit);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.GL_PRIMARY_COLOR);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, LightmapHelper.defaultTexUnit);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_ALPHA, LightmapHelper.GL_PRIMARY_COLOR);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_ALPHA, 770);
        GlState.setActiveTexture(LightmapHelper.lightmapTexUnit);
        GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, 5890);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.GL_PREVIOUS);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, 5890);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.setActiveTexture(LightmapHelper.GL_TEXTURE2);
        GlState.disableTexture2D();
        GlState.bindTexture(0);
        GlState.glTexEnvi(8960, 8704, LightmapHelper.GL_COMBINE);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_RGB, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND1_RGB, 768);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_RGB, 5890);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE1_RGB, LightmapHelper.GL_PREVIOUS);
        GlState.glTexEnvi(8960, LightmapHelper.GL_COMBINE_ALPHA, 8448);
        GlState.glTexEnvi(8960, LightmapHelper.GL_OPERAND0_ALPHA, 770);
        GlState.glTexEnvi(8960, LightmapHelper.GL_SOURCE0_ALPHA, 5890);
        GlState.setActiveTexture(LightmapHelper.defaultTexUnit);

        if (ShaderSupport.isEnabled()) {
            HandRenderCache.setEntityColor(0, 0, 0, 0);
        }
    }

    protected void translateToEntity(T entity, double x, double y, double z) {
        GlState.translate((float) x, (float) y, (float) z);
    }

    /**
     * Matches the name after control codes are stripped. For players it also requires the cape
     * skin part to be worn.
     */
    protected boolean isDinnerbone(T entity) {
        String s = TextUtil.stripControlCodes(entity.getName());
        return ("Dinnerbone".equals(s) || "Grumm".equals(s)) && (!(entity instanceof EntityPlayer) || ((EntityPlayer) entity).isWearing(SkinPart.CAPE));
    }

    /**
     * First turns the model to face the body yaw; then either a death tilt or an upside-down flip
     * is added, never both.
     */
    protected void applyRotations(T entity, float ageInTicks, float bodyYaw, float partialTicks) {
        GlState.rotate(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);

        if (entity.deathTime > 0) {
            // The tilt grows as the square root of time since death and is capped at 1. Example:
            // deathTime=5 and partialTicks=0 give (4/20)*1.6=0.32, sqrt≈0.566, which is about 50.9
            // degrees of the default 90. The cap is reached when deathTime+partialTicks-1 reaches
            // 12.5.
            float f3 = (entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            f3 = MathHelper.sqrt(f3);

            if (f3 > 1.0F) {
                f3 = 1.0F;
            }

            GlState.rotate(f3 * this.getMaxTilt(entity), 0.0F, 0.0F, 1.0F);
        } else if (this.isUpsideDown(entity)) {
            // the entity height is kept as encoded float bits
            GlState.translate(0.0F, Float.intBitsToFloat(ConstantCipher.decode(entity.height ^ ConstantCipher.FIELD_KEY)) + 0.1F, 0.0F);
            // Rolls the model 180 degrees about Z after lifting it, so it hangs upside down in the
            // same spot.
            GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        }
    }

    protected float getSwingProgress(T entity, float partialTickTime) {
        return entity.getSwingProgress(partialTickTime);
    }

    /**
     * Adds the partial tick so the age moves smoothly between ticks.
     */
    protected float getAgeInTicks(T entity, float partialTicks) {
        return entity.ticksExisted + partialTicks;
    }

    /**
     * Called before the model angles are set, so layers see the scale but not the current pose.
     */
    public void updateLayersAngles(T entity, float partialTicks, float scale) {
        for (EntityRenderListener<T> layer : layers) {
            layer.updateAngles(entity, partialTicks, scale);
        }
    }

    public void onRenderPreLayers(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        for (EntityRenderListener<T> layer : layers) {
            layer.renderPre(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        }
    }

    protected void renderLayerList(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        // Layers are walked by index up to the size taken here, so a layer added during
        // rendering is first drawn in the next pass.
        int i = layers.size();

        for (int i1 = 0; i1 < i; ++i1) {
            EntityRenderListener<T> layer = layers.get(i1);
            // Each layer gets its own overlay setup according to its combine choice, and that
            // setup is undone after the layer draws.
            boolean flag = this.setupOverlayTexture(entity, partialTicks, layer.shouldCombineTextures());

            if (EmissiveRender.isActive()) {
                EmissiveRender.beginRender();
            }

            if (this.layerNeedsPush) {
                GlState.pushMatrix();
            }

            layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);

            if (this.layerNeedsPush) {
                GlState.popMatrix();
            }

            if (EmissiveRender.isActive()) {
                if (EmissiveRender.hasEmissive()) {
                    // Once any layer has emissive parts, later layers and later frames push and
                    // pop around their normal pass.
                    this.layerNeedsPush = true;
                    EmissiveRender.beginEmissive();
                    GlState.pushMatrix();
                    layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleFactor);
                    GlState.popMatrix();
                    EmissiveRender.endEmissive();
                }

                EmissiveRender.endRender();
            }

            if (flag) {
                this.restoreOverlayTexture();
            }
        }
    }

    /**
     * Subclasses can override this to change the death tilt limit used by applyRotations.
     */
    protected float getMaxTilt(T entity) {
        return 90.0F;
    }

    /**
     * The default of 0 has a zero alpha byte, so only the hurt or death tint can apply.
     */
    protected int getOverlayColor(T entity, float brightness, float partialTicks) {
        return 0;
    }

    /**
     * Called by applyModelScale after the axis flip and scale, before the final translate.
     */
    protected void preRenderCallback(T entity, float partialTickTime) {
    }

    /**
     * The distance is squared and compared with the squared limit. Example: a sneaking entity uses
     * 32, so 32*32=1024, and its tag shows only within 32 blocks.
     */
    public void renderNameTag(T entity, double x, double y, double z) {
        if (this.shouldRenderNameTag(entity)) {
            double d0 = entity.getDistanceSq(renderManager.renderViewEntity);
            float f = entity.isSneaking() ? sneakRenderDistance : renderDistance;

            if (d0 < f * f) {
                String s = entity.getDisplayNameForRendering();
                // Name-tag fragments with an alpha of 0.1 or less are discarded.
                GlState.alphaFunc(GL11.GL_GREATER, 0.1F);
                this.renderNameTagAt(entity, x, y, z, s, d0);
            }
        }
    }

    /**
     * The checks run in order: GUI hidden, the view entity itself, or an entity being ridden each
     * return false before any team rule is consulted.
     */
    protected boolean shouldRenderNameTag(T entity) {
        if (!ModThreads.isGuiEnabled()) {
            return false;
        } else if (entity == renderManager.renderViewEntity) {
            return false;
        } else if (entity.isBeingRidden()) {
            return false;
        } else {
            EntityPlayer localPlayer = renderManager.game.player;
            boolean flag = !entity.isInvisibleToPlayer(localPlayer);

            // The local player skips team rules and is shown only by its own visibility. This path
            // is reached only when the view entity is something else.
            if (entity != localPlayer) {
                Team team = entity.getTeam();
                Team localTeam = localPlayer.getTeam();

                if (team != null) {
                    NameTagVisibility visibility = team.getNameTagVisibility();

                    switch (visibility) {
                        case NEVER:
                            return false;
                        case HIDE_FOR_OTHER_TEAMS:
                            // Without a local team, plain visibility decides. Otherwise the tag
                            // shows only to the same team, and there only if that team sees
                            // friendly invisibles or the entity is visible.
                            return localTeam == null ? flag : team.isSameTeam(localTeam) && (team.canSeeFriendlyInvisibles() || flag);
                        case HIDE_FOR_OWN_TEAM:
                            // Without a local team, plain visibility decides. Otherwise only other
                            // teams see the tag, and only when the entity is visible.
                            return localTeam == null ? flag : !team.isSameTeam(localTeam) && flag;
                        default:
                            // Any other visibility value shows the tag even when the entity is
                            // invisible to the local player.
                            return true;
                    }
                }
            }

            return flag;
        }
    }

    public List<EntityRenderListener<T>> getLayers() {
        return this.layers;
    }

    @Override
    protected boolean canRenderName(Entity2 entity) {
        return this.shouldRenderNameTag((T) entity);
    }

    @Override
    public void renderName(Entity2 entity, double x, double y, double z) {
        this.renderNameTag((T) entity, x, y, z);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderEntity((T) entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * The synced riding-pose flag counts as riding even when the entity has no vehicle.
     */
    private boolean isRidingOrFlagged(ActiveHandEntity entitylivingbase) {
        return entitylivingbase.isRiding() || (Boolean) entitylivingbase.getDataManager().get(DataKeys.RIDING_POSE);
    }

    protected boolean isUpsideDown(ActiveHandEntity entity) {
        return isDinnerbone((T) entity) || entity.getDataManager().isSet(DataKeys.UPSIDE_DOWN);
    }


    /**
     * Enables normal rescaling, which renderEntity disables after drawing. X and Y are negated to
     * flip the model, and they are multiplied by the synced scale when that data applies. The
     * preRenderCallback hook runs before the final translate, and the returned value is the model
     * scale factor.
     */
    public float applyModelScale(ActiveHandEntity entity, float partialTicks) {
        GlState.enableRescaleNormal();
        EntityScaleData d = (EntityScaleData) entity.getDataManager().getValue(DataKeys.SCALE);

        if (d.shouldApply()) {
            GlState.scale(-1.0 * d.getX(), -1.0 * d.getY(), 1.0 * d.getZ());
        } else {
            GlState.scale(-1.0f, -1.0f, 1.0F);
        }
        this.preRenderCallback((T) entity, partialTicks);
        GlState.translate(0.0F, Float.intBitsToFloat(ConstantCipher.decode(0x1c103ee2 ^ ConstantCipher.LITERAL_KEY ^ 0xfcdbb9ba)), 0.0F);
        return Float.intBitsToFloat(ConstantCipher.decode(0xb721ce87 ^ ConstantCipher.LITERAL_KEY ^ 0xd5aa691a));
    }

    public EntityModel getModel() {
        return this.model;
    }

    public void setModel(EntityModel model) {
        this.model = model;
    }

    static {
        // Writes -1 into all 256 pixels of the 16x16 texture, then uploads the data so the GPU
        // copy matches.
        Arrays.fill(LivingRenderer.OVERLAY_TEXTURE.getTextureData(), 0, 256, -1);
        LivingRenderer.OVERLAY_TEXTURE.updateDynamicTexture();
    }
}
