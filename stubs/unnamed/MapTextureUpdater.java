// Stand-in for the host game's map texture upload; nothing to upload here.
package unnamed;

public class MapTextureUpdater {
	public static void update(TextureManager textureManager, TextureManager other, int textureId) {
	}
}
