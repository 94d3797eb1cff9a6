// Stand-in for the host game's material.
package unnamed;

public class Material {
	public static Material WATER = new Material();
}
