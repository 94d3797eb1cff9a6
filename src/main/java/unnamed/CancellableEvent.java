package unnamed;

import dev.xdark.clientapi.event.Cancellable;

/**
 * Base of the client's cancellable events; each starts uncancelled.
 */
public abstract class CancellableEvent implements Cancellable {
	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		// Last writer wins: a later listener can clear an earlier cancel.
		this.cancelled = cancelled;
	}
}
