// Stand-in for the host game's item cooldowns.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class CooldownTracker {
	final Set<Item> cooling = new HashSet<>();

	public boolean hasCooldown(Item item) {
		return cooling.contains(item);
	}
}
