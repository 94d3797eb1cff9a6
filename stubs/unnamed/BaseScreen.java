// Stand-in for the host game's GUI screen.
package unnamed;

public class BaseScreen extends Screen {
	static boolean shiftKeyDown;
	public FontRenderer fontRenderer;
	public int height;
	public Minecraft mc;
	public int width;

	public BaseScreen() {
	}

	public boolean doesGuiPauseGame() {
		return true;
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
	}

	/**
	 * Runs the component's click action: a suggested command goes into the input, any other is
	 * sent. False when the component has no action.
	 */
	public boolean handleComponentClick(Component component) {
		ClickEvent click = component.getStyle().getClickEvent();
		if (click == null) {
			return false;
		}
		if (click.action() == ClickEvent.Action.SUGGEST_COMMAND) {
			setText(click.value(), true);
		} else {
			// The game sends only run-command values as chat; URL, file and page actions are
			// handled otherwise.
			sendChatMessage(click.value());
		}
		return true;
	}

	public void handleComponentHover(Component component, int mouseX, int mouseY) {
		fontRenderer.drawStringWithShadow("hover " + component.getStyle().getHoverEvent(), mouseX, mouseY, -1);
	}

	public void handleMouseInput() {
	}

	public void initGui() {
	}

	public static boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	protected void keyTyped(char character, int keyCode) {
		if (keyCode == 1) {
			mc.displayScreen(null);
		}
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
	}

	public void mouseReleased(int mouseX, int mouseY, int button) {
	}

	public void onGuiClosed() {
	}

	/**
	 * Keeps the message in the chat's sent list and sends it to the server.
	 */
	public void sendChatMessage(String message) {
		mc.ingameGui.getChatOverlayBase().addToSentMessages(message);
		mc.connection.send(new ChatMessagePacket(message));
	}

	protected void setText(String text, boolean overwrite) {
	}

	public void updateScreen() {
	}
}
