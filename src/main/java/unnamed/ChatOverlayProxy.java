package unnamed;

import dev.xdark.clientapi.gui.ChatOverlay;

/**
 * The chat overlay as handed to mods; unwrapped again when it comes back.
 */
public final class ChatOverlayProxy implements ChatOverlay {
	private final ChatOverlay delegate;

	public ChatOverlayProxy(ChatOverlay delegate) {
		this.delegate = delegate;
	}

	/**
	 * setChatOverlay unwraps through this, so a proxy handed back is never wrapped twice.
	 */
	public ChatOverlay getDelegate() {
		return delegate;
	}
}
