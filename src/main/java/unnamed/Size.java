/*
 * An immutable float width and height, fixed when the object is built.
 */
package unnamed;

public final class Size {
	public final float width;
	public final float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
