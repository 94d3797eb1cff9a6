/*
 * Renders a HandedEntity, and once the player, through the player's PlayerRenderer, then checks
 * the GL and model entries left in RenderLog. The checks cover interpolated angles, riding and
 * death poses, invisibility, tints, outline mode, layer order, cleanup after a failing layer and
 * name-tag rules. draw() clears the log and returns a copy, so each check reads exactly one
 * render, and numbers() pulls the floats of one entry for tolerance checks. The log as it was at
 * construction is put back after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ru.cristalix.core.datasync.EntityScaleData;

class LivingRendererTest {
	/**
	 * Copied at construction, before any draw clears the shared log.
	 */
	private final List<String> saved = new ArrayList<>(RenderLog.entries);
	private final Minecraft mc = new Minecraft();
	private final PlayerRenderer renderer = (PlayerRenderer) mc.getArmRenderers().getRenderer(mc.player);
	private final HandedEntity other = new HandedEntity();

	LivingRendererTest() {
		// At the player's height, so the name-tag distances below vary with posX.
		other.posY = mc.player.posY;
	}

	@AfterEach
	void restoreLog() {
		RenderLog.entries.clear();
		RenderLog.entries.addAll(saved);
	}

	private List<String> draw(ActiveHandEntity entity, float partialTicks) {
		RenderLog.entries.clear();
		renderer.doRender(entity, 0, 0, 0, 0, partialTicks);
		return new ArrayList<>(RenderLog.entries);
	}

	/** The numbers of the first entry that starts with the prefix. */
	private static float[] numbers(List<String> log, String prefix) {
		for (String entry : log) {
			if (entry.startsWith(prefix)) {
				String[] parts = entry.substring(prefix.length()).trim().split(" ");
				float[] values = new float[parts.length];
				for (int i = 0; i < parts.length; i++) {
					values[i] = Float.parseFloat(parts[i]);
				}
				return values;
			}
		}
		// fail is generic in its return type, so returning it satisfies the float[] result; it
		// always throws.
		return fail("no " + prefix + " in " + log);
	}

	@Test
	void bodyHeadPitchAndLimbsAreInterpolated() {
		other.prevRenderYawOffset = 170;
		other.renderYawOffset = -170;
		other.prevRotationYawHead = 170;
		other.rotationYawHead = -150;
		other.prevRotationPitch = 10;
		other.rotationPitch = 30;
		other.limbSwing = 2;
		other.prevLimbSwingAmount = 0.3F;
		other.limbSwingAmount = 0.5F;
		other.ticksExisted = 10;
		// Body yaw 170 to -170 meets at 180 across the wrap, so the body rotation 180 - 180 is 0.
		// Head yaw 170 to -150 goes to 190, giving a net head yaw of 190 - 180 = 10, and pitch is
		// 20. Limb swing is 2 - 0.5 × (1 - 0.5) = 1.75, amount 0.3 + 0.2 × 0.5 = 0.4 and age 10 +
		// 0.5 = 10.5.
		List<String> log = draw(other, 0.5F);
		assertTrue(log.contains("gl rotate 0.0 0.0 1.0 0.0"));
		assertArrayEquals(new float[] {1.75F, 0.4F, 10.5F, 10, 20}, numbers(log, "model angles"), 1e-4F);
		assertTrue(log.containsAll(List.of("gl scale -1.0 -1.0 1.0", "bind entity texture")));
		assertTrue(RenderLog.has("model animate 1.75") && RenderLog.has("model render 1.75"));

		other.child = true;
		// For the child, a swing amount of 3 is capped at 1.
		other.prevLimbSwingAmount = other.limbSwingAmount = 3;
		assertArrayEquals(new float[] {1.5F, 1}, Arrays.copyOf(numbers(draw(other, 0.5F), "model angles"), 2), 1e-4F);
		assertTrue(renderer.model.isChild);
	}

	@Test
	void ridingClampsTheHeadToTheMountAndStopsTheLimbs() {
		other.ridingEntity = new HandedEntity();
		other.prevRotationYawHead = other.rotationYawHead = 100;
		other.limbSwing = other.limbSwingAmount = other.prevLimbSwingAmount = 0.5F;
		// The body turns to 32, shown by the rotation 180 - 32 = 148, so the net head yaw is 100 -
		// 32 = 68, and -100 mirrors to -68. Limbs stay 0, and age at partial tick 1 is 1.
		List<String> log = draw(other, 1);
		assertTrue(renderer.model.isRiding);
		assertTrue(log.contains("gl rotate 148.0 0.0 1.0 0.0"));
		assertArrayEquals(new float[] {0, 0, 1, 68, 0}, numbers(log, "model angles"), 1e-4F);
		other.prevRotationYawHead = other.rotationYawHead = -100;
		assertEquals(-68, numbers(draw(other, 1), "model angles")[3], 1e-4F);

		other.ridingEntity = null;
		// The riding pose flag gives the riding model without a mount, with body yaw 0 and still
		// limbs.
		other.getDataManager().set(DataKeys.RIDING_POSE, true);
		log = draw(other, 1);
		assertTrue(renderer.model.isRiding && log.contains("gl rotate 180.0 0.0 1.0 0.0"));
		assertArrayEquals(new float[] {0, 0}, Arrays.copyOf(numbers(log, "model angles"), 2));
	}

	@Test
	void deathTiltsWhileTheTwoNamesOrTheFlagTurnUpsideDownAndScaleDataScales() {
		other.deathTime = 6;
		// The death tilt is the only rotation about z; at deathTime 20 it reaches its full 90.
		String tilt = draw(other, 0).stream().filter(e -> e.endsWith(" 0.0 0.0 1.0")).findFirst().orElseThrow();
		assertEquals((float) Math.sqrt(0.4) * 90, Float.parseFloat(tilt.split(" ")[2]), 1e-3F);
		other.deathTime = 20;
		assertTrue(draw(other, 0).contains("gl rotate 90.0 0.0 0.0 1.0"));

		other.deathTime = 0;
		String flip = "gl rotate 180.0 0.0 0.0 1.0";
		// The colour code does not stop the name from matching, but the flip also needs the cape
		// part shown.
		other.name = "\u00a7cDinnerbone";
		assertFalse(draw(other, 0).contains(flip));
		other.skinParts.add(SkinPart.CAPE);
		List<String> log = draw(other, 0);
		// The translate just before the flip lifts the model by 1.9.
		assertEquals(1.9F, numbers(log.subList(log.indexOf(flip) - 1, log.size()), "gl translate")[1], 1e-4F);
		other.name = "Grumm";
		assertTrue(draw(other, 0).contains(flip));
		other.name = "Steve";
		assertFalse(draw(other, 0).contains(flip));
		// Upside-down data flips the model whatever the name.
		other.getDataManager().set(DataKeys.UPSIDE_DOWN, true);
		assertTrue(draw(other, 0).contains(flip));

		other.getDataManager().set(DataKeys.SCALE, new EntityScaleData(2, 3, 4));
		// Scale data multiplies the mirrored default scale of -1, -1, 1.
		assertTrue(draw(other, 0).contains("gl scale -2.0 -3.0 4.0"));
	}

	@Test
	void modelIsDrawnAndAnInvisibleEntityOnlyTransparentForAViewerWhoSeesIt() {
		assertFalse(draw(other, 0).contains("gl enableProfile TRANSPARENT_MODEL"));
		assertTrue(RenderLog.has("model render"));
		other.invisible = true;
		draw(other, 0);
		assertFalse(RenderLog.has("model render"));
		mc.playerController.setGameType(GameType.SPECTATOR);
		List<String> log = draw(other, 0);
		int model = log.indexOf(log.stream().filter(e -> e.startsWith("model render")).findFirst().orElseThrow());
		assertEquals("gl enableProfile TRANSPARENT_MODEL", log.get(model - 1));
		assertEquals("gl disableProfile TRANSPARENT_MODEL", log.get(model + 1));
	}

	private float[] tint() {
		return new float[] {renderer.colorBuffer.get(0), renderer.colorBuffer.get(1), renderer.colorBuffer.get(2), renderer.colorBuffer.get(3)};
	}

	@Test
	void hurtTintOrOverlayColourIsSetUpForTheModelAndRestored() {
		assertFalse(draw(other, 0).stream().anyMatch(e -> e.startsWith("gl glTexEnv ")));
		other.hurtTime = 5;
		// Hurt tint wins over the overlay colour, giving red at 0.3 alpha. After the model the
		// tint is undone by binding texture 0 and resetting the colour.
		renderer.overlayColor = 0x80FF0000;
		List<String> log = draw(other, 0);
		assertEquals(1, log.stream().filter(e -> e.startsWith("gl glTexEnv ")).count());
		assertArrayEquals(new float[] {1, 0, 0, 0.3F}, tint());
		int model = log.indexOf(log.stream().filter(e -> e.startsWith("model render")).findFirst().orElseThrow());
		assertTrue(log.indexOf("gl bindTexture 0") > model && log.indexOf("gl color 1.0 1.0 1.0 1.0") > model);

		// Without hurt, the overlay colour is used: 0x80 is 128, stored as alpha 1 - 128 / 255.
		other.hurtTime = 0;
		draw(other, 0);
		assertArrayEquals(new float[] {1, 0, 0, 1 - 128 / 255F}, tint(), 1e-6F);
		assertTrue(RenderLog.has("gl bindTexture 0"));
	}

	@Test
	void outlineModeDrawsEvenAnInvisibleModelUntexturedWithoutTintOrName() {
		// Outline mode draws even an invisible, hurt entity in the team colour, with no
		// transparency or tint, lighting off around it and no name tag.
		renderer.outlineEnabled = true;
		other.hurtTime = 5;
		other.invisible = true;
		other.team = new Team();
		other.team.color = 0xFF5555;
		List<String> log = draw(other, 0);
		assertTrue(RenderLog.has("model render") && !RenderLog.has("gl enableProfile") && !RenderLog.has("gl glTexEnv "));
		assertTrue(log.indexOf("gl disableLighting") < log.indexOf("gl enableOutlineMode " + 0xFF5555));
		assertTrue(log.indexOf("gl disableOutlineMode") < log.indexOf("gl enableLighting"));
		other.invisible = false;
		draw(other, 0);
		assertFalse(RenderLog.has("name tag"));
	}

	@Test
	void aThrowingLayerIsLoggedAndTheGlStateStillRestored() {
		// Rendering stops after this layer throws, and the rescale-normal disable is skipped. The
		// texture units, where 33985 and 33984 are GL_TEXTURE1 and GL_TEXTURE0, and cull, matrix
		// and alpha test, where 516 is GL_GREATER, are still restored, and the name tag is still
		// drawn.
		renderer.addLayer(new EntityRenderListener<HandedEntity>() {
			public void doRenderLayer(HandedEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
				throw new IllegalStateException("layer failed");
			}

			public boolean shouldCombineTextures() {
				return false;
			}
		});
		List<String> log = draw(other, 0);
		assertEquals(List.of("gl setActiveTexture 33985", "gl enableTexture2D", "gl setActiveTexture 33984", "gl enableCull", "gl popMatrix", "gl alphaFunc 516 0.1", "name tag Entity"), log.subList(log.size() - 7, log.size()));
		assertFalse(log.contains("gl disableRescaleNormal"));
		assertEquals(RenderLog.count("gl pushMatrix"), RenderLog.count("gl popMatrix"));
	}

	/**
	 * Logs each callback under the layer's name; combine decides whether the renderer tints the
	 * layer.
	 */
	private static EntityRenderListener<HandedEntity> layer(String name, boolean combine) {
		return new EntityRenderListener<>() {
			public void onReset() {
				RenderLog.add(name + " reset");
			}

			public void updateAngles(HandedEntity entity, float partialTicks, float scale) {
				RenderLog.add(name + " angles", scale);
			}

			public void renderPre(HandedEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
				RenderLog.add(name + " pre");
			}

			public void doRenderLayer(HandedEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
				RenderLog.add(name + " render");
			}

			public boolean shouldCombineTextures() {
				return combine;
			}
		};
	}

	@Test
	void layersAreResetOnAddAndCalledEachFrameTintedWhenTheyCombine() {
		RenderLog.entries.clear();
		// addLayer resets each layer at once, in the order added.
		renderer.addLayer(layer("armour", true));
		renderer.addLayer(layer("cape", false));
		assertEquals(List.of("armour reset", "cape reset"), RenderLog.entries);
		mc.player.hurtTime = 5;
		mc.thirdPersonView = 1;
		mc.renderFrame(0);
		// Maps the model, tint and texture-0 entries to one word and keeps only those and the
		// layer entries, so the list shows the order. Each layer's angles at scale 0.0625 (1/16)
		// and pre come first, then the tinted model. The combining armour layer is then tinted
		// again, and the cape is drawn after the restore without tint.
		List<String> log = RenderLog.entries.stream().map(e -> e.startsWith("model render") ? "model" : e.startsWith("gl glTexEnv ") ? "tint" : e.equals("gl bindTexture 0") ? "restore" : e)
				.filter(e -> !e.contains(" ") || e.startsWith("armour") || e.startsWith("cape")).toList();
		assertEquals(List.of("armour angles 0.0625", "cape angles 0.0625", "armour pre", "cape pre", "tint", "model", "restore", "tint", "armour render", "restore", "cape render"), log);
	}

	/**
	 * Clears the log and reports whether a tag with the entity's name was drawn.
	 */
	private boolean tagShown(ActiveHandEntity entity) {
		RenderLog.entries.clear();
		renderer.renderName(entity, 0, 0, 0);
		return RenderLog.has("name tag " + entity.getName());
	}

	@Test
	void nameTagsShowWithinRangeAndHideWithGuiOffForTheViewerAndRiddenEntities() {
		// The tag shows at 63 and not at 65; sneaking narrows the range to between 31 and 33.
		other.posX = 63;
		assertTrue(tagShown(other));
		other.posX = 65;
		assertFalse(tagShown(other));
		other.sneaking = true;
		other.posX = 31;
		assertTrue(tagShown(other));
		other.posX = 33;
		assertFalse(tagShown(other));

		other.posX = 0;
		// Ridden entities and the viewer's own player get no tag.
		other.beingRidden = true;
		assertFalse(tagShown(other));
		assertFalse(tagShown(mc.player));
		other.beingRidden = false;
		GameSettings.hideGui = 1;
		try {
			assertFalse(tagShown(other));
		} finally {
			GameSettings.hideGui = 0;
		}
		other.invisible = true;
		assertFalse(tagShown(other));
	}

	@Test
	void teamVisibilityRulesDecideTheNameTag() {
		Team team = new Team();
		Team rival = new Team();
		other.team = team;
		// NEVER hides the tag even from the same team.
		team.nameTagVisibility = NameTagVisibility.NEVER;
		mc.player.team = team;
		assertFalse(tagShown(other));

		// HIDE_FOR_OTHER_TEAMS shows the tag to teammates and to a viewer with no team, and hides
		// it from a rival. An invisible teammate's tag shows only with seeFriendlyInvisibles.
		team.nameTagVisibility = NameTagVisibility.HIDE_FOR_OTHER_TEAMS;
		assertTrue(tagShown(other));
		other.invisible = true;
		assertFalse(tagShown(other));
		team.seeFriendlyInvisibles = true;
		assertTrue(tagShown(other));
		other.invisible = false;
		mc.player.team = rival;
		assertFalse(tagShown(other));
		mc.player.team = null;
		assertTrue(tagShown(other));

		// HIDE_FOR_OWN_TEAM shows the tag to rivals and hides it from teammates, and an invisible
		// entity is hidden from the rival too.
		team.nameTagVisibility = NameTagVisibility.HIDE_FOR_OWN_TEAM;
		mc.player.team = rival;
		assertTrue(tagShown(other));
		mc.player.team = team;
		assertFalse(tagShown(other));
		mc.player.team = rival;
		other.invisible = true;
		assertFalse(tagShown(other));

		// ALWAYS shows the tag here even though the entity is invisible and the viewer is a rival.
		team.nameTagVisibility = NameTagVisibility.ALWAYS;
		assertTrue(tagShown(other));
	}
}
