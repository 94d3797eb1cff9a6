// Stand-in for the host game's no interact block kind.
package unnamed;

public class NoInteractBlock extends ItemModel {
	public NoInteractBlock(String location, float hardness) {
		super(location, hardness);
	}
}
