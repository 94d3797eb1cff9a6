// Stand-in for the host game's world border, a square around the origin.
package unnamed;

public class WorldBorder {
	double size = 1000;
	double targetSize = 1000;
	double warningDistance = 5;
	double damagePerBlock = 0.2;
	double damageFactor = 5;

	public double getClosestDistance(Entity2 entity) {
		return size / 2 - Math.max(Math.abs(entity.posX), Math.abs(entity.posZ));
	}

	public double getDamageFactor() {
		return damageFactor;
	}

	public double getDamagePerBlock() {
		return damagePerBlock;
	}

	public double getSize() {
		return size;
	}

	public double getTargetSize() {
		return targetSize;
	}

	public double getWarningDistance() {
		return warningDistance;
	}
}
