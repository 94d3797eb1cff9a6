// Stand-in for the mod API's chat screen.
package dev.xdark.clientapi.gui.ingame;

import dev.xdark.clientapi.gui.ChatOverlay;
import dev.xdark.clientapi.gui.TextField;

public interface ChatScreen {
	ChatOverlay getChatOverlay();

	TextField getInputField();

	void setChatOverlay(ChatOverlay overlay);

	void setInputField(TextField textField);
}
