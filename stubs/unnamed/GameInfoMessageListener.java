// Stand-in for the host game's listener that shows a message on the action bar.
package unnamed;

public class GameInfoMessageListener implements MessageListener {
	private final Minecraft minecraft;

	public GameInfoMessageListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	@Override
	public void onMessage(MessageType type, Component component) {
		minecraft.ingameGui.setActionBarComponent(component, false);
	}
}
