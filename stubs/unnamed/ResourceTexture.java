// Stand-in for the host game's texture loaded from a resource path.
package unnamed;

public class ResourceTexture {
	private final String path;

	public ResourceTexture(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
