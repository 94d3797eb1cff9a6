// Stand-in for the host game's text helpers.
package unnamed;

public class TextUtil {
	public static String stripControlCodes(String text) {
		// This stub removes § with any character after it, while the game removes only valid
		// formatting codes.
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
