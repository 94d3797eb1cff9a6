// Stand-in for the host game's map item kind.
package unnamed;

public class MapItem extends Item {
	public MapItem(String name) {
		super(name);
	}
}
