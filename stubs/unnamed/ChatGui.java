// Stand-in for the host game's chat GUI: its lines (newest first), the sent messages and the scroll.
package unnamed;

import dev.xdark.clientapi.gui.ChatOverlay;

import java.util.ArrayList;
import java.util.List;

public class ChatGui extends GuiBase implements ChatOverlay {
	final List<Component> lines = new ArrayList<>();
	final List<String> sentMessages = new ArrayList<>();
	int scrollPos;
	private final Minecraft minecraft;

	public ChatGui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void printChatMessage(Component component) {
		lines.add(0, component);
	}

	public void addToSentMessages(String message) {
		sentMessages.add(message);
	}

	/**
	 * Draws the visible lines upward from the frame's origin.
	 */
	public void renderChat(int updateCounter) {
		for (int i = 0; i < getLineCount() && scrollPos + i < lines.size(); i++) {
			minecraft.fontRenderer.drawStringWithShadow(lines.get(scrollPos + i).getUnformattedText(), 2, -(i + 1) * 9, -1);
		}
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
	}

	/**
	 * Fixed here; the host game derives the count from the chat height setting.
	 */
	public int getLineCount() {
		return 10;
	}

	/**
	 * The line under the mouse: lines are 9 pixels high, 320 wide, upward from 48 pixels above the
	 * bottom of the screen.
	 */
	public Component getMessageAt(int mouseX, int mouseY) {
		int fromBottom = minecraft.getScaledResolution().getScaledHeight() - 48 - mouseY;
		if (mouseX < 0 || mouseX > 320 || fromBottom < 0) {
			return null;
		}
		int index = fromBottom / 9;
		return index < getLineCount() && scrollPos + index < lines.size() ? lines.get(scrollPos + index) : null;
	}

	public List<String> getSentMessages() {
		return sentMessages;
	}

	public void keyTyped(char character, int keyCode) {
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
	}

	public void resetScroll() {
		scrollPos = 0;
	}

	/**
	 * Scrolls toward older lines, kept between the newest page and the oldest.
	 */
	public void scroll(int amount) {
		scrollPos = Math.max(0, Math.min(scrollPos + amount, lines.size() - getLineCount()));
	}
}
