// Stand-in for the host game's material and effect kinds.
package unnamed;

public class PotionEffectType {
	public static PotionEffectType AIR = new PotionEffectType("air");
	public static PotionEffectType ROCK = new PotionEffectType("rock");
	public static PotionEffectType WATER_BREATHING = new PotionEffectType("water_breathing");
	private final String name;

	public PotionEffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
