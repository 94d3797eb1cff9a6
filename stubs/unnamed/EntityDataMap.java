// Stand-in for the host game's synced entity data.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntityDataMap {
	private final Map<Object, Object> values = new HashMap<>();

	public Object get(Object key) {
		return values.get(key);
	}

	public Object getValue(Object key) {
		return values.get(key);
	}

	public void set(Object key, Object value) {
		values.put(key, value);
	}

	/**
	 * A flag is set when its value is true.
	 */
	public boolean isSet(Object key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
