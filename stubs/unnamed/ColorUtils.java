// Stand-in for the shader add-on's custom colours; the colour passes unchanged.
package unnamed;

public class ColorUtils {
	public static int applyTint(int color) {
		return color;
	}
}
