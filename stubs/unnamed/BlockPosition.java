// Stand-in for the host game's block position.
package unnamed;

import dev.xdark.clientapi.math.BlockPos;

public class BlockPosition implements BlockPos {
	public static BlockPosition ZERO = new BlockPosition(0, 0, 0);
	public final int x;
	public final int y;
	public final int z;

	public BlockPosition(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPosition offset(Direction direction) {
		return new BlockPosition(x + direction.dx, y + direction.dy, z + direction.dz);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPosition && ((BlockPosition) o).x == x && ((BlockPosition) o).y == y && ((BlockPosition) o).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
