// Stand-in for the host game's core: the world, the local player and the open screen.
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModThreads {
	public static Logger LOGGER = LogManager.getLogger("Client");
	public ClientPlayer player;
	public Screen screen;
	public ClientWorld world;
	private final SoundHandler soundHandler = new SoundHandler();

	public SoundHandler getSoundHandler() {
		return soundHandler;
	}

	public static boolean isGuiEnabled() {
		return GameSettings.hideGui == 0;
	}
}
