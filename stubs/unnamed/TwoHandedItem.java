// Stand-in for the host game's two handed item kind.
package unnamed;

public class TwoHandedItem extends Item {
	public TwoHandedItem(String name) {
		super(name);
	}
}
