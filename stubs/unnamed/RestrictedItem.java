// Stand-in for the host game's restricted item kind.
package unnamed;

public class RestrictedItem extends Item {
	public RestrictedItem(String name) {
		super(name);
	}
}
