// Stand-in renderer's record of what was drawn, so a frame can be read back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RenderLog {
	public static final List<String> entries = new ArrayList<>();

	public static void add(String what, Object... args) {
		StringBuilder line = new StringBuilder(what);
		for (Object arg : args) {
			line.append(' ').append(arg);
		}
		entries.add(line.toString());
	}

	public static boolean has(String prefix) {
		return entries.stream().anyMatch(entry -> entry.startsWith(prefix));
	}

	public static long count(String prefix) {
		return entries.stream().filter(entry -> entry.startsWith(prefix)).count();
	}

	private RenderLog() {
	}
}
