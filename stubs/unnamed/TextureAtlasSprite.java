// Stand-in for the host game's atlas sprite; each covers the whole atlas.
package unnamed;

public class TextureAtlasSprite {
	private final String name;

	public TextureAtlasSprite(String name) {
		this.name = name;
	}

	public float getMaxU() {
		return 1;
	}

	public float getMaxV() {
		return 1;
	}

	public float getMinU() {
		return 0;
	}

	public float getMinV() {
		return 0;
	}

	@Override
	public String toString() {
		return name;
	}
}
