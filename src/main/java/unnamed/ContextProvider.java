package unnamed;

/**
 * Implemented by the game object, which holds the mods' render context.
 */
public interface ContextProvider {
	/**
	 * One context per provider, holding the HUD, timers and notifications.
	 */
	ModContext getContext();
}
