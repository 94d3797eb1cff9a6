// Stand-in for the host game's block registry.
package unnamed;

public class Blocks {
	public static ItemModel AIR = new ItemModel("minecraft:air", 0);
	public static ItemModel STONE = new ItemModel("minecraft:stone", 0.1F);
	public static ItemModel DIRT = new ItemModel("minecraft:dirt", 1);
	public static ItemModel PORTAL = new ItemModel("minecraft:blocks/portal", 0);
	public static ItemModel PUMPKIN = new ItemModel("minecraft:pumpkin", 0.5F);

	static {
		AIR.material = PotionEffectType.AIR;
		AIR.suffocates = false;
		AIR.renderType = BlockRenderType.INVISIBLE;
		PORTAL.suffocates = false;
	}
}
