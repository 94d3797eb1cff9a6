// Stand-in for the host game's player: the hands hold the selected hotbar slot and the off-hand slot.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EntityPlayer extends ActiveHandEntity {
	public Object abilities = new PlayerAbilities();
	public Container container = new Container();
	public int hurtResistantTime;
	public PlayerInventory inventory = new PlayerInventory();
	public World world;
	float absorption;
	float attackCooldown = 1;
	HandSide primaryHand = HandSide.RIGHT;
	final Set<PotionEffectType> activePotions = new HashSet<>();
	final Set<SkinPart> skinParts = new HashSet<>();
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private final FoodStats foodStats = new FoodStats();

	public float getAbsorptionAmount() {
		return absorption;
	}

	/**
	 * The attack cooldown rises from 0 after an attack back to 1 over the cooldown period.
	 */
	public float getAttackCooldown(float partialTicks) {
		return Math.min(1, attackCooldown + partialTicks / getCooldownPeriod());
	}

	/**
	 * This is fixed at 12.5 ticks, while the game derives the period from the player's attack
	 * speed.
	 */
	public float getCooldownPeriod() {
		return 12.5F;
	}

	public CooldownTracker getCooldownTracker() {
		return cooldownTracker;
	}

	public FoodStats getFoodStats() {
		return foodStats;
	}

	@Override
	public GameItemStack getHeldItem(Hand hand) {
		return hand == Hand.MAIN_HAND ? inventory.getCurrentItem() : inventory.offHand;
	}

	@Override
	public void setHeldItem(Hand hand, GameItemStack stack) {
		if (hand == Hand.MAIN_HAND) {
			inventory.mainInventory.set(inventory.selectedSlot, stack);
		} else {
			inventory.offHand = stack;
		}
	}

	public HandSide getPrimaryHand() {
		return primaryHand;
	}

	public InteractionResult interactOn(Entity2 target, Hand hand) {
		return target.applyPlayerInteraction(this, null, hand);
	}

	public boolean isPotionActive(PotionEffectType type) {
		return activePotions.contains(type);
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isWearing(SkinPart part) {
		return skinParts.contains(part);
	}

	public void resetCooldown() {
		attackCooldown = 0;
	}

	/**
	 * One game tick: the attack cooldown recovers by one tick.
	 */
	public void tickCooldown() {
		attackCooldown = getAttackCooldown(1);
	}

	public void stopActiveHand() {
		activeHand = null;
		itemInUseCount = 0;
	}
}
