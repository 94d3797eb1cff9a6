// Stand-in for the host game's food level.
package unnamed;

public class FoodStats {
	int foodLevel = 20;
	float saturation = 5;

	public int getFoodLevel() {
		return foodLevel;
	}

	public float getSaturationLevel() {
		return saturation;
	}
}
