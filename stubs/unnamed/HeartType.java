// Stand-in for the host game's heart kinds.
package unnamed;

public class HeartType {
	public static HeartType ABSORBING = new HeartType();
	public static HeartType NORMAL = new HeartType();
	public static HeartType POISONED = new HeartType();
	public static HeartType REGENERATING = new HeartType();
	public static HeartType WITHERED = new HeartType();
}
