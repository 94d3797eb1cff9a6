// Stand-in for the host game's map data.
package unnamed;

public class MapData {
}
