// Stand-in for the host game's living entity.
package unnamed;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.cristalix.core.datasync.EntityScaleData;
import ru.cristalix.core.datasync.EntitySleepData;

public class ActiveHandEntity extends Entity2 {
	public int deathTime;
	/** Height as float bits. */
	public int height = Float.floatToRawIntBits(1.8F);
	public int hurtTime;
	public float limbSwing;
	public float limbSwingAmount;
	public float prevLimbSwingAmount;
	public float prevRenderYawOffset;
	public float prevRotationYawHead;
	public float renderYawOffset;
	public float rotationYawHead;
	public int ticksExisted;
	String name = "Entity";
	float health = 20;
	float maxHealth = 20;
	float brightness = 1;
	float swingProgress;
	int itemInUseCount;
	Hand activeHand;
	boolean child;
	boolean sneaking;
	boolean beingRidden;
	int totalArmorValue;
	Entity2 ridingEntity;
	Team team;
	final Set<HeartType> heartTypes = new HashSet<>(Set.of(HeartType.NORMAL));
	private final Map<Hand, GameItemStack> hands = new EnumMap<>(Hand.class);
	private final EntityDataMap dataManager = new EntityDataMap();

	public ActiveHandEntity() {
		dataManager.set(DataKeys.RIDING_POSE, false);
		dataManager.set(DataKeys.SCALE, new EntityScaleData(1, 1, 1));
		dataManager.set(DataKeys.SLEEP_KEY, new EntitySleepData(false));
	}

	public Hand getActiveHand() {
		return activeHand;
	}

	/**
	 * Every attribute gives an instance built from maxHealth in this stub, with the argument
	 * unused; the game's living entity looks up the instance for the attribute it is given.
	 */
	public IAttributeInstance getAttributeInstance(Object attribute) {
		return new IAttributeInstance(maxHealth);
	}

	public float getBrightness() {
		return brightness;
	}

	public EntityDataMap getDataManager() {
		return dataManager;
	}

	public String getDisplayNameForRendering() {
		return name;
	}

	public double getDistanceSq(Entity2 entity) {
		double x = posX - entity.posX;
		double y = posY - entity.posY;
		double z = posZ - entity.posZ;
		return x * x + y * y + z * z;
	}

	public float getHealth() {
		return health;
	}

	public int getItemInUseCount() {
		return itemInUseCount;
	}

	public GameItemStack getHeldItem(Hand hand) {
		return hands.getOrDefault(hand, GameItemStack.EMPTY);
	}

	public void setHeldItem(Hand hand, GameItemStack stack) {
		hands.put(hand, stack);
	}

	public GameItemStack getMainHandItem() {
		return getHeldItem(Hand.MAIN_HAND);
	}

	public GameItemStack getOffHandItem() {
		return getHeldItem(Hand.OFF_HAND);
	}

	public GameItemStack getOffhandStack() {
		return getOffHandItem();
	}

	public float getMaxHealth() {
		return maxHealth;
	}

	public String getName() {
		return name;
	}

	public Entity2 getRidingEntity() {
		return ridingEntity;
	}

	/**
	 * Returns swingProgress as it stands and ignores partialTicks; the game's entity blends
	 * between the previous tick's swing progress and this one by partialTicks.
	 */
	public float getSwingProgress(float partialTicks) {
		return swingProgress;
	}

	public Team getTeam() {
		return team;
	}

	public int getTotalArmorValue() {
		return totalArmorValue;
	}

	public boolean hasHeartType(HeartType type) {
		return heartTypes.contains(type);
	}

	public boolean isBeingRidden() {
		return beingRidden;
	}

	public boolean isChild() {
		return child;
	}

	public boolean isHandActive() {
		return activeHand != null;
	}

	/**
	 * A spectator still sees an invisible entity.
	 */
	public boolean isInvisibleToPlayer(EntityPlayer player) {
		return isInvisible() && !player.isSpectator();
	}

	public boolean isRiding() {
		return ridingEntity != null;
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
