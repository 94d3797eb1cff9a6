// Stand-in for the host game's map texture renderer.
package unnamed;

public class MapTextureRenderer {
	public void renderMap(MapData mapData, boolean noOverlay) {
		RenderLog.add("map", mapData);
	}
}
