// Stand-in for the host game's chat message listener.
package unnamed;

public interface MessageListener {
	void onMessage(MessageType type, Component component);
}
