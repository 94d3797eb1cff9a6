// Stand-in for the host game's vector.
package unnamed;

import dev.xdark.clientapi.math.Vec3d;

public class HitVec implements Vec3d {
	public double x;
	public double y;
	public double z;

	public HitVec(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
