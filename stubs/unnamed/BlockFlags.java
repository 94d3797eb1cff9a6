// Stand-in for the host game's block update flags: the state a broken block is replaced with.
package unnamed;

public class BlockFlags {
	public static BlockState NOTIFY = Blocks.AIR.getDefaultState();
}
