// Stand-in for the host game's local player.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientPlayer extends HandedEntity {
	public float experience;
	public int experienceLevel;
	public Hand preferredHand;
	public float prevRenderArmPitch;
	public float prevRenderArmYaw;
	public float prevTimeInPortal;
	/** Width as float bits. */
	public int randomSeed = Float.floatToRawIntBits(0.6F);
	public float renderArmPitch;
	public float renderArmYaw;
	public float timeInPortal;
	final List<ActiveEffect> effects = new ArrayList<>();
	private final ModThreads game;
	int air = 300;
	float jumpFill;
	int sleepTimer;
	boolean burning;
	boolean rowingBoat;
	Material insideMaterial;

	public ClientPlayer(ModThreads game, World world, NetConnection connection, StatsTracker stats, RecipeTracker recipes) {
		this.game = game;
		this.world = world;
		this.name = "Player";
	}

	public GameItemStack getActiveItemStack() {
		return activeHand == null ? GameItemStack.EMPTY : getHeldItem(activeHand);
	}

	public Collection<ActiveEffect> getActivePotionEffects() {
		return effects;
	}

	public int getAir() {
		return air;
	}

	public int getEntityId() {
		return entityId;
	}

	public float getEyeHeight() {
		return 1.62F;
	}

	public float getJumpFill() {
		return jumpFill;
	}

	public int getSleepTimer() {
		return sleepTimer;
	}

	/**
	 * This is fixed at false here, while the game's player takes this flag from the server.
	 */
	public boolean hasReducedDebug() {
		return false;
	}

	public boolean isAllowEdit() {
		return ((PlayerAbilities) abilities).allowEdit;
	}

	public boolean isBurning() {
		return burning;
	}

	public boolean isEntityInsideOpaqueBlock() {
		return ((ClientWorld) world).getBlockStateAtEntity(this).causesSuffocation();
	}

	public boolean isInsideOfMaterial(Material material) {
		return insideMaterial == material;
	}

	public boolean isRidingHorse() {
		return getRidingEntity() instanceof HorseEntity;
	}

	public boolean isRowingBoat() {
		return rowingBoat;
	}

	public boolean isSecondaryUse() {
		return isSneaking();
	}

	/**
	 * The local player is a spectator when the game's controller says so.
	 */
	@Override
	public boolean isSpectator() {
		return ((Minecraft) game).playerController.isSpectator();
	}

	/**
	 * Only the game's low-level formula is used here; the game raises the cap more steeply from
	 * level 15 and again from level 30.
	 */
	public int xpBarCap() {
		return 7 + experienceLevel * 2;
	}
}
