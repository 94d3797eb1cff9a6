// Stand-in for the host game's listener that prints a message into the chat GUI.
package unnamed;

public class ChatMessageListener implements MessageListener {
	private final Minecraft minecraft;

	public ChatMessageListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	@Override
	public void onMessage(MessageType type, Component component) {
		minecraft.ingameGui.getChatOverlayBase().printChatMessage(component);
	}
}
