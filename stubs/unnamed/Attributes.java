// Stand-in for the host game's attributes.
package unnamed;

public class Attributes {
	public static Object MAX_HEALTH = "max_health";
}
