// Stand-in for the host game's server connection: it records and prints each packet it sends.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NetConnection {
	final List<Object> sent = new ArrayList<>();
	private final PacketQueue queue = new PacketQueue();

	public PacketQueue getPacketQueue() {
		return queue;
	}

	public void send(Object packet) {
		sent.add(packet);
		System.out.println("server <- " + packet);
	}
}
