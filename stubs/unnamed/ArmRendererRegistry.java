// Stand-in for the host game's entity renderer registry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ArmRendererRegistry {
	public ModThreads game;
	public Entity2 renderViewEntity;
	private final Map<Class<?>, EntityRenderer> renderers = new HashMap<>();

	public void register(Class<?> entityType, EntityRenderer renderer) {
		renderers.put(entityType, renderer);
	}

	public Object getRenderer(Entity2 entity) {
		// Exact class only, unlike the game's superclass fallback.
		return renderers.get(entity.getClass());
	}
}
