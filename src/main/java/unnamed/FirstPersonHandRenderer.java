/*
 * Draws the first-person view of the player's hands, held items and held maps, plus full-screen
 * overlays for being inside a solid block, underwater or on fire. Each game tick, tick() moves the
 * per-hand equip progress toward a target and swaps the drawn stack only once a hand has dropped
 * low enough. Each frame, renderHands() interpolates between the previous and current progress
 * with partialTicks and passes one hand at a time through renderHand. renderHand picks a bare-arm,
 * map or item path, and the item path applies use, swing and equip transforms before drawing.
 * Almost every drawing method changes the shared GL state and restores it with push/pop or
 * explicit re-enables, so the order of calls within a method matters.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FirstPersonHandRenderer {
	private static final ResourceTexture MAP_BACKGROUND = new ResourceTexture("textures/map/map_background.png");
	private static final ResourceTexture UNDERWATER = new ResourceTexture("textures/misc/underwater.png");
	private final Minecraft minecraft;
	/**
	 * Stack currently drawn in the main hand. It can lag behind the player's real stack, because
	 * tick() replaces it only when the equip progress falls below 0.1.
	 */
	private GameItemStack mainHandItem = GameItemStack.EMPTY;
	private GameItemStack offHandItem = GameItemStack.EMPTY;
	/**
	 * Raised amount, where 1 is fully up. The prev field holds last tick's value so that frames
	 * can interpolate between the two.
	 */
	private float mainHandEquipProgress;
	private float prevMainHandEquipProgress;
	private float offHandEquipProgress;
	private float prevOffHandEquipProgress;
	private final ArmRendererRegistry armRenderers;
	private final RenderItem itemRenderer;
	private final TessellatorHolder tessellator;
	private final TextureManager textureManager;
	private final BlockAtlas blockAtlas;
	private final BlockRenderDispatcher blockRenderDispatcher;
	/**
	 * Global switch and per-side translations, applied with raw GL11 calls ahead of the item
	 * transforms in renderHand.
	 */
	public static boolean enablehand;
	public static float rightz;
	public static float righty;
	public static float rightx;
	public static float leftx;
	public static float lefty;
	public static float leftz;

	/**
	 * Caches the collaborators from the client once, so the render paths never look them up again.
	 */
	public FirstPersonHandRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.armRenderers = minecraft.getArmRenderers();
		this.itemRenderer = minecraft.getItemRenderer();
		this.tessellator = minecraft.tessellator;
		this.textureManager = minecraft.getTextureManager();
		this.blockAtlas = minecraft.getBlockAtlas();
		this.blockRenderDispatcher = minecraft.getBlockRenderDispatcher();
	}

	public void renderItem(ActiveHandEntity handEntity, GameItemStack stack, HandRenderPass pass) {
		this.renderItem(handEntity, stack, pass, false);
	}

	/**
	 * For translucent items, depth writes are turned off during the draw unless shaders and the
	 * hand cache are both on. Depth writes are turned back on for every translucent item
	 * afterwards, so the mask always ends up true.
	 */
	public void renderItem(ActiveHandEntity handEntity, GameItemStack stack, HandRenderPass pass, boolean leftHanded) {
		if (!stack.isEmpty()) {
			ItemModel itemModel = ItemModelRegistry.getItemModel(stack.getItem());
			GlState.pushMatrix();
			boolean translucent = this.itemRenderer.isTranslucent(stack) && itemModel.getRenderLayer() == RenderLayer.TRANSLUCENT;
			if (translucent && (!ShaderSupport.isShadersEnabled() || !HandRenderCache.enabled)) {
				GlState.depthMask(false);
			}

			this.itemRenderer.renderItem(stack, handEntity, pass, leftHanded);
			if (translucent) {
				GlState.depthMask(true);
			}

			GlState.popMatrix();
		}
	}

	/**
	 * The rotation lives only inside the push/pop pair, so it affects the lighting set up there
	 * and leaves the modelview matrix unchanged for later drawing.
	 */
	private void applyItemRotation(float pitch, float yaw) {
		GlState.pushMatrix();
		GlState.rotate(pitch, 1.0F, 0.0F, 0.0F);
		GlState.rotate(yaw, 0.0F, 1.0F, 0.0F);
		RenderHelper.enableStandardItemLighting();
		GlState.popMatrix();
	}

	/**
	 * Reads packed light at eye height. The low 16 bits and the value shifted right by 16 become
	 * the two lightmap coordinates, so 0x00F000F0 gives 240 and 240.
	 */
	private void updateLightmap() {
		ClientPlayer player = this.minecraft.player;
		int light = this.minecraft.world.getCombinedLight(player.posX, player.posY + player.getEyeHeight(), player.posZ, 0);
		if (ShaderSupport.isCustomLightmapEnabled()) {
			light = LightmapUtil.applyCustomLightmap(this.minecraft, this.minecraft.getTimer(), light);
		}

		LightmapHelper.setLightmapTextureCoords(LightmapHelper.lightmapTexUnit, light & 0xFFFF, light >> 16);
	}

	/**
	 * Tilts the view by 10% of the gap between the current view angle and the lagging render-arm
	 * angle. For example, pitch 30 with an arm pitch of 20 gives a 1 degree tilt.
	 */
	private void rotateCameraSway(float partialTicks) {
		ClientPlayer player = this.minecraft.player;
		float armPitch = player.prevRenderArmPitch + (player.renderArmPitch - player.prevRenderArmPitch) * partialTicks;
		float armYaw = player.prevRenderArmYaw + (player.renderArmYaw - player.prevRenderArmYaw) * partialTicks;
		GlState.rotate((player.rotationPitch - armPitch) * 0.1F, 1.0F, 0.0F, 0.0F);
		GlState.rotate((player.rotationYaw - armYaw) * 0.1F, 0.0F, 1.0F, 0.0F);
	}

	/**
	 * For example, pitch 45 gives a clamp input of 0.1 and -cos(0.1π)*0.5+0.5 ≈ 0.024, so
	 * renderMapHand rotates about -2.1 degrees and drops about 0.012.
	 */
	private float getMapTiltFromPitch(float pitch) {
		// This maps view pitch to a value from 1 to 0 that lowers and tilts the map less as the
		// player looks down. Pitch 0 gives 1 (the clamp input is 1.1), while pitch 49.5 or more
		// gives 0. It is used in renderMapHand.
		return -MathHelper.cos(MathHelper.clamp(1.0F - pitch / 45.0F + 0.1F, 0.0F, 1.0F) * (float) Math.PI) * 0.5F + 0.5F;
	}

	/**
	 * Used only by the two-handed map view. Culling is off because the arm models are seen from
	 * inside, and the step is skipped entirely when the player is invisible.
	 */
	private void renderPlayerArms() {
		if (!this.minecraft.player.isInvisible()) {
			GlState.disableCull();
			GlState.pushMatrix();
			GlState.rotate(90.0F, 0.0F, 1.0F, 0.0F);
			this.renderArm(HandSide.RIGHT);
			this.renderArm(HandSide.LEFT);
			GlState.popMatrix();
			GlState.enableCull();
		}
	}

	/**
	 * sideSign mirrors the Z rotation and the X offset, so one set of constants places both the
	 * left and the right arm.
	 */
	private void renderArm(HandSide side) {
		this.textureManager.bindSkinTexture(this.minecraft.player.getSkinTexture());
		PlayerRenderer renderer = (PlayerRenderer) this.armRenderers.getRenderer(this.minecraft.player);
		GlState.pushMatrix();
		float sideSign = side == HandSide.RIGHT ? 1.0F : -1.0F;
		GlState.rotate(92.0F, 0.0F, 1.0F, 0.0F);
		GlState.rotate(45.0F, 1.0F, 0.0F, 0.0F);
		GlState.rotate(sideSign * -41.0F, 0.0F, 0.0F, 1.0F);
		GlState.translate(sideSign * 0.3F, -1.1F, 0.45F);
		if (side == HandSide.RIGHT) {
			renderer.renderRightArm(this.minecraft.player);
		} else {
			renderer.renderLeftArm(this.minecraft.player);
		}

		GlState.popMatrix();
	}

	/**
	 * One-handed map path, used when the map is in the off hand or the off hand is not empty. The
	 * whole hand shifts 0.125 toward its side. The arm is drawn in its own pushed matrix so that
	 * its tilt does not reach the map. Each unit of equip offset lowers the map by 1.2.
	 */
	private void renderArmWithItem(float equipProgress, HandSide side, float swingProgress, GameItemStack stack) {
		float sideSign = side == HandSide.RIGHT ? 1.0F : -1.0F;
		GlState.translate(sideSign * 0.125F, -0.125F, 0.0F);
		if (!this.minecraft.player.isInvisible()) {
			GlState.pushMatrix();
			GlState.rotate(sideSign * 10.0F, 0.0F, 0.0F, 1.0F);
			this.renderPlayerArm(equipProgress, swingProgress, side);
			GlState.popMatrix();
		}

		GlState.pushMatrix();
		GlState.translate(sideSign * 0.51F, -0.08F + equipProgress * -1.2F, -0.75F);
		float swingRoot = MathHelper.sqrt(swingProgress);
		float sinSwing = MathHelper.sin(swingRoot * (float) Math.PI);
		GlState.translate(sideSign * (-0.5F * sinSwing), 0.4F * MathHelper.sin(swingRoot * (float) Math.PI * 2.0F) - 0.3F * sinSwing, -0.3F * MathHelper.sin(swingProgress * (float) Math.PI));
		GlState.rotate(sinSwing * -45.0F, 1.0F, 0.0F, 0.0F);
		GlState.rotate(sideSign * sinSwing * -30.0F, 0.0F, 1.0F, 0.0F);
		this.renderMapInHand(stack);
		GlState.popMatrix();
	}

	/**
	 * Two-handed map path. It draws both arms, then the map at double size, always using
	 * mainHandItem. Swing moves the map forward and down through sine curves of progress and
	 * sqrt(progress).
	 */
	private void renderMapHand(float pitch, float equipProgress, float swingProgress) {
		float swingRoot = MathHelper.sqrt(swingProgress);
		float leanDrop = -0.2F * MathHelper.sin(swingProgress * (float) Math.PI);
		float depthDrop = -0.4F * MathHelper.sin(swingRoot * (float) Math.PI);
		GlState.translate(0.0F, -leanDrop / 2.0F, depthDrop);
		float pitchCurve = this.getMapTiltFromPitch(pitch);
		// At pitch 0 the curve is 1, so the map sits 0.5 lower and is tilted -85 degrees. Looking
		// down brings it up flat toward the view.
		GlState.translate(0.0F, 0.04F + equipProgress * -1.2F + pitchCurve * -0.5F, -0.72F);
		GlState.rotate(pitchCurve * -85.0F, 1.0F, 0.0F, 0.0F);
		this.renderPlayerArms();
		GlState.rotate(MathHelper.sin(swingRoot * (float) Math.PI) * 20.0F, 1.0F, 0.0F, 0.0F);
		GlState.scale(2.0F, 2.0F, 2.0F);
		this.renderMapInHand(this.mainHandItem);
	}

	/**
	 * Scaling by 1/128 after the shift makes one unit a 128th of the map. The background quad
	 * spans -7 to 135, which is 7 units beyond a 0..128 square on every side. When no map data is
	 * found, only the background is drawn. Lighting stays off for both draws.
	 */
	private void renderMapInHand(GameItemStack stack) {
		GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
		GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
		GlState.scale(0.38F, 0.38F, 0.38F);
		GlState.disableLighting();
		this.textureManager.bindTexture(MAP_BACKGROUND);
		TessellatorHolder holder = this.tessellator;
		BufferBuilder buffer = holder.getBuffer();
		GlState.translate(-0.5F, -0.5F, 0.0F);
		GlState.scale(0.0078125F, 0.0078125F, 0.0078125F);
		buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
		buffer.pos(-7.0, 135.0, 0.0).tex(0.0, 1.0).endVertex();
		buffer.pos(135.0, 135.0, 0.0).tex(1.0, 1.0).endVertex();
		buffer.pos(135.0, -7.0, 0.0).tex(1.0, 0.0).endVertex();
		buffer.pos(-7.0, -7.0, 0.0).tex(0.0, 0.0).endVertex();
		holder.draw();
		MapData mapData = MapDataManager.instance.getMapData(stack, this.minecraft.world);
		if (mapData != null) {
			this.minecraft.mapItemRenderer.getTextureRenderer().renderMap(mapData, false);
		}

		GlState.enableLighting();
	}

	/**
	 * Bare-arm pose. Swing terms use sqrt(progress) so that motion rises quickly early in the
	 * swing. For example, progress 0.25 gives a root of 0.5 and sin(π/2)=1, so x = sideSign*0.34,
	 * y = -0.6 - 0.6*equip, and z ≈ -0.283 - 0.72.
	 */
	private void renderPlayerArm(float equipProgress, float swingProgress, HandSide side) {
		boolean isRight = side != HandSide.LEFT;
		float sideSign = isRight ? 1.0F : -1.0F;
		float swingRoot = MathHelper.sqrt(swingProgress);
		GlState.translate(sideSign * (-0.3F * MathHelper.sin(swingRoot * (float) Math.PI) + 0.64000005F), 0.4F * MathHelper.sin(swingRoot * (float) Math.PI * 2.0F) + -0.6F + equipProgress * -0.6F, -0.4F * MathHelper.sin(swingProgress * (float) Math.PI) + -0.71999997F);
		GlState.rotate(sideSign * 45.0F, 0.0F, 1.0F, 0.0F);
		float swingSquareCurve = MathHelper.sin(swingProgress * swingProgress * (float) Math.PI);
		GlState.rotate(sideSign * MathHelper.sin(swingRoot * (float) Math.PI) * 70.0F, 0.0F, 1.0F, 0.0F);
		GlState.rotate(sideSign * swingSquareCurve * -20.0F, 0.0F, 0.0F, 1.0F);
		HandedEntity player = this.minecraft.player;
		this.textureManager.bindSkinTexture(player.getSkinTexture());
		GlState.translate(sideSign * -1.0F, 3.6F, 3.5F);
		GlState.rotate(sideSign * 120.0F, 0.0F, 0.0F, 1.0F);
		GlState.rotate(200.0F, 1.0F, 0.0F, 0.0F);
		GlState.rotate(sideSign * -135.0F, 0.0F, 1.0F, 0.0F);
		GlState.translate(sideSign * 5.6F, 0.0F, 0.0F);
		PlayerRenderer playerRenderer = (PlayerRenderer) this.armRenderers.getRenderer(player);
		GlState.disableCull();
		if (isRight) {
			playerRenderer.renderRightArm(player);
		} else {
			playerRenderer.renderLeftArm(player);
		}

		GlState.enableCull();
	}

	/**
	 * useLeft is the remaining use ticks plus 1, minus partialTicks, and useProgress is that as a
	 * fraction of the max duration. The bob is |cos(useLeft·π/4)|·0.1, which repeats every 4 ticks
	 * once less than 80% remains.
	 */
	private void applyUseTransform(float partialTicks, HandSide side, GameItemStack stack) {
		ClientPlayer player = this.minecraft.player;
		float useLeft = player.getItemInUseCount() - partialTicks + 1.0F;
		float useProgress = useLeft / stack.getMaxUseDuration();
		if (useProgress < 0.8F) {
			float useBob = Math.abs(MathHelper.cos(useLeft / 4.0F * (float) Math.PI) * 0.1F);
			GlState.translate(0.0F, useBob, 0.0F);
		}

		// The 27th power keeps curve near 1 until the use has just begun. A fraction of 1.0 gives
		// 0 and 0.9 gives about 0.94, so the item moves toward the face almost at once.
		float curve = 1.0F - (float)Math.pow(useProgress, 27.0);
		int sideSign = side == HandSide.RIGHT ? 1 : -1;
		GlState.translate(curve * 0.6F * sideSign, curve * -0.5F, curve * 0.0F);
		GlState.rotate(sideSign * curve * 90.0F, 0.0F, 1.0F, 0.0F);
		GlState.rotate(curve * 10.0F, 1.0F, 0.0F, 0.0F);
		GlState.rotate(sideSign * curve * 30.0F, 0.0F, 0.0F, 1.0F);
	}

	/**
	 * Rotation order matters: the first Y turn of 45 degrees (reduced by the swirl) is undone by
	 * the last -45 turn, so the Z and X swing rotations act about the turned axes.
	 */
	private void applySwingTransform(HandSide side, float swingProgress) {
		int sideSign = side == HandSide.RIGHT ? 1 : -1;
		float swirlCurve = MathHelper.sin(swingProgress * swingProgress * (float) Math.PI);
		GlState.rotate(sideSign * (45.0F + swirlCurve * -20.0F), 0.0F, 1.0F, 0.0F);
		float sinCurve = MathHelper.sin(MathHelper.sqrt(swingProgress) * (float) Math.PI);
		GlState.rotate(sideSign * sinCurve * -20.0F, 0.0F, 0.0F, 1.0F);
		GlState.rotate(sinCurve * -80.0F, 1.0F, 0.0F, 0.0F);
		GlState.rotate(sideSign * -45.0F, 0.0F, 1.0F, 0.0F);
	}

	/**
	 * Base hand position, 0.56 toward the hand's side, lowered 0.6 per unit of equip offset. An
	 * offset of 1 puts y at -1.12.
	 */
	private void applyEquipTransform(HandSide side, float equipProgress) {
		GlState.translate((side == HandSide.RIGHT ? 1 : -1) * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
	}

	/**
	 * The swing is given only to the preferred hand, which falls back to the main hand when null.
	 * The other hand gets 0.
	 */
	public void renderHands(float partialTicks) {
		ClientPlayer player = this.minecraft.player;
		float swingProgress = player.getSwingProgress(partialTicks);
		Hand preferredHand = player.preferredHand;
		if (preferredHand == null) {
			preferredHand = Hand.MAIN_HAND;
		}

		float armPitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		float armYaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		boolean renderMain = true;
		boolean renderOff = true;
		// While a two-handed item is in use, only the hand holding it is drawn.
		if (player.isHandActive() && player.getActiveItemStack().getItem() instanceof TwoHandedItem) {
			renderMain = player.getActiveHand() == Hand.MAIN_HAND;
			renderOff = !renderMain;
		}

		// Lighting, lightmap and sway are set before rescale-normal is enabled, and both hands
		// share this state until it is disabled at the end.
		this.applyItemRotation(armPitch, armYaw);
		this.updateLightmap();
		this.rotateCameraSway(partialTicks);
		GlState.enableRescaleNormal();
		float swingOrZero;
		float equipOffset;
		if (renderMain) {
			swingOrZero = preferredHand == Hand.MAIN_HAND ? swingProgress : 0.0F;
			// Converts raised progress into a lowering offset: a fully raised hand (1) gives 0,
			// and a lowered hand (0) gives 1.
			equipOffset = 1.0F - (this.prevMainHandEquipProgress + (this.mainHandEquipProgress - this.prevMainHandEquipProgress) * partialTicks);
			this.renderHand(player, partialTicks, armPitch, Hand.MAIN_HAND, swingOrZero, this.mainHandItem, equipOffset);
		}

		if (renderOff) {
			swingOrZero = preferredHand == Hand.OFF_HAND ? swingProgress : 0.0F;
			equipOffset = 1.0F - (this.prevOffHandEquipProgress + (this.offHandEquipProgress - this.prevOffHandEquipProgress) * partialTicks);
			this.renderHand(player, partialTicks, armPitch, Hand.OFF_HAND, swingOrZero, this.offHandItem, equipOffset);
		}

		GlState.disableRescaleNormal();
		RenderHelper.disableStandardItemLighting();
	}

	/**
	 * Skipped when shaders are on and the cache marks this hand as skipped. The main hand uses the
	 * entity's primary side and the off hand uses the opposite side.
	 */
	public void renderHand(HandedEntity entity, float partialTicks, float pitch, Hand hand, float swingProgress, GameItemStack stack, float equipProgress) {
		if (!ShaderSupport.isShadersEnabled() || !HandRenderCache.isHandRenderSkipped(hand)) {
			boolean isMain = hand == Hand.MAIN_HAND;
			HandSide side = isMain ? entity.getPrimaryHand() : entity.getPrimaryHand().opposite();
			GlState.pushMatrix();
			if (stack.isEmpty()) {
				// With an empty stack, only the main hand draws a bare arm, and the off hand draws
				// nothing.
				if (isMain && !entity.isInvisible()) {
					this.renderPlayerArm(equipProgress, swingProgress, side);
				}
			} else if (stack.getItem() instanceof MapItem) {
				if (isMain && this.offHandItem.isEmpty()) {
					this.renderMapHand(pitch, equipProgress, swingProgress);
				} else {
					this.renderArmWithItem(equipProgress, side, swingProgress, stack);
				}
			} else {
				boolean isRightHand = side == HandSide.RIGHT;
				if (enablehand) {
					if (isRightHand) {
						GL11.glTranslatef(rightx, righty, rightz);
					} else {
						GL11.glTranslatef(leftx, lefty, leftz);
					}
				}

				// The returned side picks the render pass, and a left-side hand is drawn with
				// leftHanded true.
				boolean onRight = this.applyHandTransforms(entity, partialTicks, hand, swingProgress, stack, equipProgress, side);
				this.renderItem(entity, stack, onRight ? HandRenderPass.FIRST_PERSON_RIGHT_HAND : HandRenderPass.FIRST_PERSON_LEFT_HAND, !onRight);
			}

			GlState.popMatrix();
		}
	}

	/**
	 * The in-use branch runs only if the hand is active, has use ticks left and is the one being
	 * used. The switch maps the use action through the ordinal table: cases 1 and 4 only position
	 * the hand, cases 2 and 3 add the use bob and lift first, and case 5 adds a draw pose. Any
	 * other value applies no transform.
	 */
	private boolean applyHandTransforms(HandedEntity entity, float partialTicks, Hand hand, float swingProgress, GameItemStack stack, float equipProgress, HandSide side) {
		boolean isRight = side == HandSide.RIGHT;
		int sideSign;
		if (entity.isHandActive() && entity.getItemInUseCount() > 0 && entity.getActiveHand() == hand) {
			sideSign = isRight ? 1 : -1;
			float bowPull;
			float diff;
			switch(UseActionMap.useActionOrdinals[stack.getUseAction().ordinal()]) {
				case 1:
				case 4:
					this.applyEquipTransform(side, equipProgress);
					break;
				case 2:
				case 3:
					this.applyUseTransform(partialTicks, side, stack);
					this.applyEquipTransform(side, equipProgress);
					break;
				case 5:
					this.applyEquipTransform(side, equipProgress);
					GlState.translate(sideSign * -0.2785682F, 0.18344387F, 0.15731531F);
					GlState.rotate(-13.935F, 1.0F, 0.0F, 0.0F);
					GlState.rotate(sideSign * 35.3F, 0.0F, 1.0F, 0.0F);
					GlState.rotate(sideSign * -9.785F, 0.0F, 0.0F, 1.0F);
					// Draw time counts up from the start of use. pull = (s² + 2s)/3 for s seconds,
					// capped at 1, so 0.5 s gives about 0.42 and 1 s gives exactly 1.
					float drawTicks = stack.getMaxUseDuration() - (this.minecraft.player.getItemInUseCount() - partialTicks + 1.0F);
					float drawSeconds = drawTicks / 20.0F;
					bowPull = (drawSeconds * drawSeconds + drawSeconds * 2.0F) / 3.0F;
					if (bowPull > 1.0F) {
						bowPull = 1.0F;
					}

					if (bowPull > 0.1F) {
						// Beyond a pull of 0.1, a sine shake grows with the pull. Only its
						// vertical part is non-zero, at 0.004 per unit.
						diff = MathHelper.sin((drawTicks - 0.1F) * 1.3F) * (bowPull - 0.1F);
						GlState.translate(diff * 0.0F, diff * 0.004F, diff * 0.0F);
					}

					GlState.translate(bowPull * 0.0F, bowPull * 0.0F, bowPull * 0.04F);
					// The item stretches along Z, up to 1.2 times at full pull.
					GlState.scale(1.0F, 1.0F, 1.0F + bowPull * 0.2F);
					GlState.rotate(sideSign * 45.0F, 0.0F, -1.0F, 0.0F);
			}
		} else {
			sideSign = isRight ? 1 : -1;
			// Not in use: the swing offset comes first, then the base position, then the swing
			// rotations about that position.
			GlState.translate(sideSign * (-0.4F * MathHelper.sin(MathHelper.sqrt(swingProgress) * (float) Math.PI)), 0.2F * MathHelper.sin(MathHelper.sqrt(swingProgress) * (float) Math.PI * 2.0F), -0.2F * MathHelper.sin(swingProgress * (float) Math.PI));
			this.applyEquipTransform(side, equipProgress);
			this.applySwingTransform(side, swingProgress);
		}

		return isRight;
	}

	/**
	 * Alpha testing is off for all overlays and turned back on at the end.
	 */
	public void renderOverlays(float partialTicks) {
		GlState.disableAlpha();
		ClientPlayer player = this.minecraft.player;
		if (player.isEntityInsideOpaqueBlock()) {
			BlockState suffocationState = this.minecraft.world.getBlockStateAtEntity(player);

			// Probes 8 points around the eye, one per corner: bit 0 picks the x side, bit 1 the y
			// side (±0.05) and bit 2 the z side. The horizontal width comes from the player's
			// seed. The last probe that causes suffocation replaces the block at the entity's
			// position.
			for(int i = 0; i < 8; ++i) {
				double x = player.posX + ((i >> 0) % 2 - 0.5F) * Float.intBitsToFloat(SeedUtil.scramble(player.randomSeed ^ SeedUtil.SEED)) * 0.8F;
				double y = player.posY + ((i >> 1) % 2 - 0.5F) * 0.1F;
				double z = player.posZ + ((i >> 2) % 2 - 0.5F) * Float.intBitsToFloat(SeedUtil.scramble(player.randomSeed ^ SeedUtil.SEED)) * 0.8F;
				BlockState state = this.minecraft.world.getBlockState(x, y + player.getEyeHeight(), z);
				if (state.causesSuffocation()) {
					suffocationState = state;
				}
			}

			if (suffocationState.getRenderType() != BlockRenderType.INVISIBLE) {
				this.renderSuffocationOverlay(this.blockRenderDispatcher.getBlockModelShapes().getTexture(suffocationState));
			}
		}

		if (!player.isSpectator()) {
			if (player.isInsideOfMaterial(Material.WATER)) {
				this.renderWaterOverlay(partialTicks);
			}

			if (player.isBurning()) {
				this.renderFireOverlay();
			}
		}

		GlState.enableAlpha();
	}

	/**
	 * Darkens the block texture to 0.1 grey at half alpha over a full-view quad, mirrored in U.
	 * The colour is reset to white afterwards.
	 */
	private void renderSuffocationOverlay(TextureAtlasSprite sprite) {
		this.textureManager.bindTexture(BlockAtlas.LOCATION_BLOCKS_TEXTURE);
		TessellatorHolder holder = this.tessellator;
		BufferBuilder buffer = holder.getBuffer();
		GlState.color(0.1F, 0.1F, 0.1F, 0.5F);
		GlState.pushMatrix();
		float minU = sprite.getMinU();
		float maxU = sprite.getMaxU();
		float minV = sprite.getMinV();
		float maxV = sprite.getMaxV();
		buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
		buffer.pos(-1.0, -1.0, -0.5).tex(maxU, maxV).endVertex();
		buffer.pos(1.0, -1.0, -0.5).tex(minU, maxV).endVertex();
		buffer.pos(1.0, 1.0, -0.5).tex(minU, minV).endVertex();
		buffer.pos(-1.0, 1.0, -0.5).tex(maxU, minV).endVertex();
		holder.draw();
		GlState.popMatrix();
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Runs without shaders, or with shaders when the cache allows overlays. The texture repeats 4
	 * times across the quad and scrolls with the view: yaw 90 shifts U by -1.40625.
	 */
	private void renderWaterOverlay(float partialTicks) {
		if (!ShaderSupport.isShadersEnabled() || HandRenderCache.isOverlayEnabled()) {
			this.textureManager.bindTexture(UNDERWATER);
			TessellatorHolder holder = this.tessellator;
			BufferBuilder buffer = holder.getBuffer();
			float brightness = this.minecraft.player.getBrightness();
			GlState.color(brightness, brightness, brightness, 0.5F);
			GlState.enableBlend();
			GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);
			GlState.pushMatrix();
			float textureScale = 4.0F;
			float minX = -1.0F;
			float maxX = 1.0F;
			float minY = -1.0F;
			float maxY = 1.0F;
			float depth = -0.5F;
			float u = -this.minecraft.player.rotationYaw / 64.0F;
			float v = this.minecraft.player.rotationPitch / 64.0F;
			buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
			buffer.pos(-1.0, -1.0, -0.5).tex(4.0F + u, 4.0F + v).endVertex();
			buffer.pos(1.0, -1.0, -0.5).tex(0.0F + u, 4.0F + v).endVertex();
			buffer.pos(1.0, 1.0, -0.5).tex(0.0F + u, 0.0F + v).endVertex();
			buffer.pos(-1.0, 1.0, -0.5).tex(4.0F + u, 0.0F + v).endVertex();
			holder.draw();
			GlState.popMatrix();
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlState.disableBlend();
		}
	}

	/**
	 * Draws two copies of the fire sprite. Layer 0 is at x +0.24 rotated -10 degrees, and layer 1
	 * mirrors it at x -0.24 and +10 degrees. Each copy is pushed separately so the offsets do not
	 * add up.
	 */
	private void renderFireOverlay() {
		TessellatorHolder holder = this.tessellator;
		BufferBuilder buffer = holder.getBuffer();
		GlState.color(1.0F, 1.0F, 1.0F, 0.9F);
		// The fire draws over everything regardless of depth, and depth writes are turned off
		// while it draws. Both are restored at the end.
		GlState.depthFunc(GL11.GL_ALWAYS);
		GlState.depthMask(false);
		GlState.enableBlend();
		GlState.blendFunc(BlendFactorSrc.SRC_ALPHA, BlendFactorDst.ONE_MINUS_SRC_ALPHA, BlendFactorSrc.ONE, BlendFactorDst.ZERO);

		for(int layer = 0; layer < 2; ++layer) {
			GlState.pushMatrix();
			TextureAtlasSprite sprite = this.blockAtlas.getSprite("minecraft:blocks/fire_layer_1");
			this.textureManager.bindTexture(BlockAtlas.LOCATION_BLOCKS_TEXTURE);
			float minU = sprite.getMinU();
			float maxU = sprite.getMaxU();
			float minV = sprite.getMinV();
			float maxV = sprite.getMaxV();
			float angle = (layer * 2 - 1) * 10.0F;
			GlState.translate(-(layer * 2 - 1) * 0.24F, -0.3F, 0.0F);
			GlState.rotate(angle, 0.0F, 1.0F, 0.0F);
			buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX);
			buffer.setSprite(sprite);
			buffer.pos(-0.5, -0.5, -0.5).tex(maxU, maxV).endVertex();
			buffer.pos(0.5, -0.5, -0.5).tex(minU, maxV).endVertex();
			buffer.pos(0.5, 0.5, -0.5).tex(minU, minV).endVertex();
			buffer.pos(-0.5, 0.5, -0.5).tex(maxU, minV).endVertex();
			holder.draw();
			GlState.popMatrix();
		}

		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		GlState.disableBlend();
		GlState.depthMask(true);
		GlState.depthFunc(GL11.GL_LEQUAL);
	}

	/**
	 * The previous values must be copied before the update so that renderHands can interpolate
	 * across this tick.
	 */
	public void tick() {
		this.prevMainHandEquipProgress = this.mainHandEquipProgress;
		this.prevOffHandEquipProgress = this.offHandEquipProgress;
		ClientPlayer player = this.minecraft.player;
		GameItemStack mainItem = player.getMainHandItem();
		GameItemStack offItem = player.getOffHandItem();
		// While rowing, both hands drop by 0.4 per tick down to 0.
		if (player.isRowingBoat()) {
			this.mainHandEquipProgress = MathHelper.clamp(this.mainHandEquipProgress - 0.4F, 0.0F, 1.0F);
			this.offHandEquipProgress = MathHelper.clamp(this.offHandEquipProgress - 0.4F, 0.0F, 1.0F);
		} else {
			float cooldown = player.getAttackCooldown(1.0F);
			// Stacks are compared by reference. A changed stack targets 0, so a raised hand goes
			// 1, 0.6, 0.2, 0, and the swap happens on the tick it drops below 0.1. The same stack
			// targets the cube of the attack cooldown, and the step is at most 0.4 per tick.
			this.mainHandEquipProgress += MathHelper.clamp((this.mainHandItem == mainItem ? cooldown * cooldown * cooldown : 0.0F) - this.mainHandEquipProgress, -0.4F, 0.4F);
			this.offHandEquipProgress += MathHelper.clamp((this.offHandItem == offItem ? 1 : 0) - this.offHandEquipProgress, -0.4F, 0.4F);
		}

		if (this.mainHandEquipProgress < 0.1F) {
			this.mainHandItem = mainItem;
			if (ShaderSupport.isShadersEnabled()) {
				HandRenderCache.trackMainHand(this.mainHandItem);
			}
		}

		if (this.offHandEquipProgress < 0.1F) {
			this.offHandItem = offItem;
			if (ShaderSupport.isShadersEnabled()) {
				HandRenderCache.trackOffHand(this.offHandItem);
			}
		}
	}

	/**
	 * Drops the hand's progress to 0 at once. On the next tick it rises again by at most 0.4, or
	 * stays at 0 and swaps if the stack changed.
	 */
	public void resetEquipProgress(Hand hand) {
		if (hand == Hand.MAIN_HAND) {
			this.mainHandEquipProgress = 0.0F;
		} else {
			this.offHandEquipProgress = 0.0F;
		}
	}
}
