// Stand-in for the mod API's cancellable event.
package dev.xdark.clientapi.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancelled);
}
