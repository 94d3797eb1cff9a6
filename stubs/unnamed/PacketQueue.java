// Stand-in for the host game's queue of received packets, handled on the game thread.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class PacketQueue {
	final Queue<Runnable> pending = new ArrayDeque<>();

	public boolean isEmpty() {
		return pending.isEmpty();
	}

	public void processQueue() {
		Runnable packet;
		while ((packet = pending.poll()) != null) {
			packet.run();
		}
	}
}
