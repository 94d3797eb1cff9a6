/*
 * Opens a chat screen, types hello and then Enter as carriage return with key code 28, and expects
 * a hello ChatMessagePacket sent last and no screen left open.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class GameStartTest {
	@Test
	void chatLineTypedInTheOpenedScreenReachesTheServer() {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = new ChatInputScreen();
		mc.displayScreen(chat);
		for (char c : "hello".toCharArray()) {
			chat.keyTyped(c, 0);
		}
		chat.keyTyped('\r', 28);

		assertEquals(new ChatMessagePacket("hello"), mc.connection.sent.get(mc.connection.sent.size() - 1));
		assertNull(mc.screen);
	}
}
