// Stand-in for the mod API's in-game UI.
package dev.xdark.clientapi.gui;

public interface IngameUI {
	ChatOverlay getChatOverlay();

	ChatOverlay getDefaultChatOverlay();

	void setChatOverlay(ChatOverlay overlay);
}
