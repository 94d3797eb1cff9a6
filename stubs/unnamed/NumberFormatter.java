// Stand-in for the host game's number formatting.
package unnamed;

public class NumberFormatter {
	public static String format(int value) {
		return Integer.toString(value);
	}
}
