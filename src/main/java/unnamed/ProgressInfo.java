/*
 * An immutable description of a progress bar: a texture id, the current value and the maximum,
 * stored as given with no range check.
 */
package unnamed;

public final class ProgressInfo {
	private final int textureId;
	private final double value;
	private final double max;

	public ProgressInfo(int textureId, double value, double max) {
		this.textureId = textureId;
		this.value = value;
		this.max = max;
	}

	public int getTextureId() {
		return textureId;
	}

	public double getValue() {
		return value;
	}

	public double getMax() {
		return max;
	}
}
