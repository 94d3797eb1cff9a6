// Stand-in for the host game's no click block kind.
package unnamed;

public class NoClickBlock extends ItemModel {
	public NoClickBlock(String location, float hardness) {
		super(location, hardness);
	}
}
