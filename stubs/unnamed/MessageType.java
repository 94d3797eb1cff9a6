// Stand-in for the host game's chat message kind.
package unnamed;

public enum MessageType {
	CHAT, SYSTEM, GAME_INFO;

	public static MessageType[] VALUES = values();
}
