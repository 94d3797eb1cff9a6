// Stand-in for the host game's map data store: one map a map item.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapDataManager {
	public static MapDataManager instance = new MapDataManager();
	private final Map<Item, MapData> maps = new HashMap<>();

	public MapData getMapData(GameItemStack stack, ClientWorld world) {
		return stack.getItem() instanceof MapItem ? maps.computeIfAbsent(stack.getItem(), item -> new MapData()) : null;
	}
}
