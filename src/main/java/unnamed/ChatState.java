package unnamed;

/**
 * Chat state shared by the screens; openMenu is the menu shown over the chat, or null.
 */
public final class ChatState {
	public static final ChatState instance = new ChatState();

	/**
	 * With a menu open, Escape or Enter only clear this; the screen stays open.
	 */
	public Object openMenu;
}
