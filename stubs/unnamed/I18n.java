// Stand-in for the host game's translations; a key with no translation reads as itself.
package unnamed;

import java.util.Map;

public class I18n {
	private static final Map<String, String> TRANSLATIONS = Map.of("record.nowPlaying", "Now Playing: %s");

	public static String format(String key, Object... args) {
		return String.format(TRANSLATIONS.getOrDefault(key, key), args);
	}
}
