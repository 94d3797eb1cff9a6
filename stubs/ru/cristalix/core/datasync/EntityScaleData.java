// Stand-in for the mod API's synced entity scale.
package ru.cristalix.core.datasync;

public class EntityScaleData {
	private final double x;
	private final double y;
	private final double z;

	public EntityScaleData(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * Only a scale other than 1 on some axis changes the model.
	 */
	public boolean shouldApply() {
		return x != 1 || y != 1 || z != 1;
	}
}
