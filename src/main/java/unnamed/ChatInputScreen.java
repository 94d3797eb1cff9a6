/*
 * Runs the in-game chat input line: a text box at the bottom of the screen whose keys, wheel moves
 * and clicks pass in turn through the KeyPress bus, a widget tree (hooks), the tab completer and
 * the chat overlay, and only then reach this screen's own handling. Enter sends the trimmed line,
 * Up and Down walk the overlay's sent-message history, and each frame the box is shifted by the
 * widget insets while drawing and shifted back afterwards. The API getters and setters convert
 * between internal and API types through ApiAdapter. Most methods pass any Throwable to
 * reportError, which reports it and rethrows it unchanged.
 */
package unnamed;

import dev.xdark.clientapi.event.input.KeyPress;
import dev.xdark.clientapi.gui.ChatOverlay;
import dev.xdark.clientapi.gui.TextField;
import dev.xdark.clientapi.gui.ingame.ChatScreen;

import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ChatInputScreen extends BaseScreen implements ChatScreen, CompletionReceiver {

	/**
	 * Holds the live line while the user browses history, and is put back when the index returns
	 * to the end of the sent list.
	 */
	private String savedInput = "";
	/**
	 * Runs from 0 to the sent-list size, where the size means "editing the live line"; it is -1
	 * only until initGui runs.
	 */
	private int historyIndex = -1;
	private TabCompleter autocomplete;
	public TextBox inputField;
	private String initialText = "";
	public ChatGui chatOverlay;

	/**
	 * Cached proxy from getChatOverlay; setChatOverlay clears it when the overlay changes.
	 */
	private ChatOverlay wrappedOverlay;

	public ChatInputScreen() {
	}

	public ChatInputScreen(String initialText) {
		this.initialText = initialText;
	}

	@Override
	public void initGui() {
		try {
			// The widget root is rebuilt on each initGui with the current width and height, and
			// must exist before any dispatch or inset call.
			initHooks(null);

			Keyboard.enableRepeatEvents(true);

			if(chatOverlay == null) {
				chatOverlay = ((GameHud) mc.ingameGui).getChatOverlayBase();
			}

			// Each opening starts at the live line, just past the newest sent message.
			historyIndex = chatOverlay.getSentMessages().size();

			// An existing field is kept when initGui runs again, so its text survives; only the
			// first call creates it.
			if (inputField == null) {
				inputField = new TextBox(mc, 0, fontRenderer, 4, height - 12, width - 4, 12);
				inputField.setMaxStringLength(256);
				inputField.setDrawsBackground(false);
				inputField.setFocused(true);
				inputField.setText(initialText);
				inputField.setCanLoseFocus(false);
			}
			// The completer is recreated each time so it is bound to the current field and
			// overlay.
			autocomplete = new ChatTabCompleter(mc, inputField, chatOverlay);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void onGuiClosed() {
		try {
			Keyboard.enableRepeatEvents(false);

			chatOverlay.resetScroll();
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void updateScreen() {
		try {
			inputField.tick();
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	protected void keyTyped(char character, int keycode) {
		try {
			// Stages run in order (KeyPress bus, widgets, completer); any one of them can consume
			// the key and stop all later handling.
			CallbackInfo ci = new CallbackInfo("keyTyped", true);
			dispatchKeyPress(character, keycode, ci);
			if (ci.isCancelled()) {
				return;
			}

			ci = new CallbackInfo("keyTyped", true);

			dispatchKeyTypedEvent(character, keycode, ci);
			if (ci.isCancelled()) {
				return;
			}

			if (autocomplete.handleKeyTyped(character, keycode)) {
				return;
			}

			// The overlay sees every key that no earlier stage consumed, before the screen's own
			// handling below.
			chatOverlay.keyTyped(character, keycode);

			// Escape closes the screen; either Enter key sends the line.
			if (keycode == Keyboard.KEY_ESCAPE) {
				mc.displayScreen(null);
			} else if (keycode == Keyboard.KEY_RETURN || keycode == Keyboard.KEY_NUMPADENTER) {
				String sendMsg = inputField.getText().trim();
				if (!sendMsg.isEmpty()) {
					this.sendChatMessage(sendMsg);
				}

				// Sending may already have opened another screen, so this screen closes only if it
				// is still the one shown.
				if (mc.screen == this) {
					mc.displayScreen(null);
				}
			} else if (keycode == Keyboard.KEY_UP) {
				navigateHistory(-1);
			} else if (keycode == Keyboard.KEY_DOWN) {
				navigateHistory(1);
			} else if (keycode == Keyboard.KEY_PRIOR) {
				// Page Up scrolls by one less than the line count, so one line stays in view; with
				// 20 lines, it scrolls 19.
				chatOverlay.scroll(chatOverlay.getLineCount() - 1);
			} else if (keycode == Keyboard.KEY_NEXT) {
				chatOverlay.scroll(-chatOverlay.getLineCount() + 1);
			} else {
				inputField.textboxKeyTyped(character, keycode);
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void handleMouseInput() {
		try {
			CallbackInfo ci = new CallbackInfo("handleMouseInput", true);

			dispatchMouseWheel(ci);

			if (ci.isCancelled()) {
				return;
			}

			super.handleMouseInput();
			// Any wheel amount is reduced to one step, then multiplied by 7 unless Shift is held;
			// a raw 120 scrolls 7 lines, or 1 with Shift.
			int wheel = MouseInput.getEventWheel();
			if (wheel != 0) {
				if (wheel > 1) {
					wheel = 1;
				}

				if (wheel < -1) {
					wheel = -1;
				}

				if (!BaseScreen.isShiftKeyDown()) {
					wheel *= 7;
				}

				chatOverlay.scroll(wheel);
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	/**
	 * Set on each click before the widgets can cancel it, so these also record clicks that go no
	 * further.
	 */
	public static boolean mouseClicked;
	public static int mouseClickedX;
	public static int mouseClickedY;
	public static int mouseClickedButton;
	public static boolean mouseReleased;
	public static int mouseReleasedButton;

	@Override
	public void mouseClicked(int x, int y, int button) {
		try {
			mouseClicked = true;
			mouseClickedX = x;
			mouseClickedY = y;
			mouseClickedButton = button;

			CallbackInfo ci = new CallbackInfo("mouseClicked", true);

			dispatchMouseClick(x, y, button, ci);

			if (ci.isCancelled()) {
				return;
			}

			// A left click on a chat component that handles the click ends handling there.
			if (button == 0) {
				Component messageStructure = chatOverlay.getMessageAt(MouseInput.getX(), MouseInput.getY());
				if (messageStructure != null && this.handleComponentClick(messageStructure)) {
					return;
				}
			}

			chatOverlay.mouseClicked(x, y, button);
			inputField.mouseClicked(x, y, button);
			super.mouseClicked(x, y, button);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	protected void setText(String newStr, boolean shouldOverwrite)
	{
		try {
			if (shouldOverwrite)
				inputField.setText(newStr);
			else
				inputField.writeText(newStr);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	public void navigateHistory(int upDown) {
		try {
			int numSent = this.chatOverlay.getSentMessages().size();
			// Clamped to 0..numSent. With 3 sent messages and index 3, Up selects message 2; Down
			// at index 3 clamps to 3 and changes nothing.
			int newIndex = MathHelper.clamp(this.historyIndex + upDown, 0, numSent);

			if (newIndex != this.historyIndex) {
				if (newIndex == numSent) {
					this.historyIndex = numSent;
					this.inputField.setText(this.savedInput);
				} else {
					// The live text is saved only when leaving the live position, so moving
					// between older entries keeps it intact.
					if (this.historyIndex == numSent) {
						this.savedInput = this.inputField.getText();
					}

					this.inputField.setText(this.chatOverlay.getSentMessages().get(newIndex));
					this.historyIndex = newIndex;
				}
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	public static boolean mouseDraw;
	public static int mouseDrawX;
	public static int mouseDrawY;

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		try {
			mouseDraw = true;

			mouseDrawX = mouseX;
			mouseDrawY = mouseY;

			// Must be paired with restoreInputBox at the end of the frame, or the field's x and
			// width would drift by the insets on every frame.
			shiftInputBox(mouseX, mouseY, partialTicks, null);

			((ToggleableRenderer) mc.renderer).active = false;

			// The background bar sits between the left and right insets (plus 2 px each) and spans
			// height-14 to height-2.
			GuiBase.drawRect(offsetLeft(2), height - 14, width - offsetRight(2), height - 2, Integer.MIN_VALUE);

			// Reset every frame so the field follows the current screen height.
			inputField.y = height - 12;
			inputField.drawTextBox();

			Component messageStructure = this.chatOverlay.getMessageAt(MouseInput.getX(), MouseInput.getY());
			if (messageStructure != null && messageStructure.getStyle().getHoverEvent() != null) {
				this.handleComponentHover(messageStructure, mouseX, mouseY);
			}

			this.chatOverlay.drawScreen(mouseX, mouseY, partialTicks);
			this.autocomplete.drawScreen(mouseX, mouseY, partialTicks);
			super.drawScreen(mouseX, mouseY, partialTicks);

			((ToggleableRenderer) mc.renderer).active = true;

			restoreInputBox(mouseX, mouseY, partialTicks, null);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}

	@Override
	public void setCompletions(String... newCompletions) {
		try {
			autocomplete.setCompletions(newCompletions);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public TextField getInputField() {
		try {
			return (TextField) ApiAdapter.convert(inputField);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void setInputField(TextField textField) {
		try {
			this.inputField = (TextBox) ApiAdapter.convert(textField);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public ChatOverlay getChatOverlay() {
		try {
			// Reuses the cached proxy, so callers get the same wrapper object until the overlay
			// changes.
			ChatOverlay wrappedOverlay = this.wrappedOverlay;
			if (wrappedOverlay != null) {
				return wrappedOverlay;
			}
			ChatGui vanilla = this.chatOverlay;
			// Only a plain ChatGui gets a wrapper, cached until the overlay is replaced;
			// subclasses are returned directly.
			if (vanilla.getClass() == ChatGui.class) {
				return this.wrappedOverlay = new ChatOverlayProxy((ChatOverlay) ApiAdapter.convert(vanilla));
			}
			return (ChatOverlay) ApiAdapter.convert(this.chatOverlay);
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void setChatOverlay(ChatOverlay overlay) {
		try {
			ChatOverlay real = unwrapOverlay(overlay);
			// Compared after unwrapping, so passing back the current overlay or its proxy keeps
			// the cache and the history position.
			if (this.chatOverlay != real) {
				this.chatOverlay = (ChatGui) ApiAdapter.convert(real);
				this.wrappedOverlay = null;
				// History navigation starts again from the live input, past the new overlay's sent list.
				this.historyIndex = this.chatOverlay.getSentMessages().size();
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	private static ChatOverlay unwrapOverlay(ChatOverlay overlay) {
		try {
			return overlay instanceof ChatOverlayProxy ? ((ChatOverlayProxy) overlay).getDelegate() : overlay;
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	protected void dispatchKeyPress(char character, int keycode, CallbackInfo ci) {
		try {
			// Character in the high 16 bits, key code in the low bits.
			KeyPress keyPress = KeyPress.BUS.fire(new KeyPressEvent(character << 16 | keycode));
			if (keyPress.isCancelled()) {
				ci.cancel();
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	WidgetRoot hooks;
	int lastMouseX;
	int lastMouseY;

	public void initHooks(CallbackInfo ci) {
		try {
			hooks = new WidgetRoot(new Size(width, height));
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	public void shiftInputBox(int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
		try {
			lastMouseX = mouseX;
			lastMouseY = mouseY;

			// The tree is laid out again before each update or dispatch so it matches the current
			// size.
			hooks.layout();
			hooks.update(true, new Point(mouseX, mouseY));

			// With a left inset of 10, a right inset of 5 and a width of 300, the field moves 10
			// px right and shrinks to 285.
			inputField.x += hooks.getLeftInset();
			// The width is reduced by both insets; restoreInputBox adds both back.
			inputField.setWidth((int) (inputField.getRealWidth() - hooks.getLeftInset() - hooks.getRightInset()));
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	public void restoreInputBox(int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
		try {
			inputField.x -= hooks.getLeftInset();
			inputField.setWidth((int) (inputField.getRealWidth() + hooks.getLeftInset() + hooks.getRightInset()));
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	/**
	 * Adds the current left inset to a margin, as used for the background bar.
	 */
	public int offsetLeft(int x) {
		try {
			return x + (int) hooks.getLeftInset();
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	/**
	 * Adds the current right inset to a margin; callers subtract the result from the width.
	 */
	public int offsetRight(int x) {
		try {
			return x + (int) hooks.getRightInset();
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	protected void dispatchMouseClick(int mouseX, int mouseY, int button, CallbackInfo ci) {
		try {
			WidgetEvent mouseClick = new MouseClickEvent(button);

			hooks.layout();
			// Clicks use their own position, while wheel and key events use the last mouse
			// position stored in shiftInputBox during drawing.
			hooks.dispatch(true, new Point(mouseX, mouseY), mouseClick);

			if(mouseClick.cancelled) {
				ci.cancel();
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	public void dispatchMouseWheel(CallbackInfo ci) {
		try {
			// Reduced to a single step before dispatch, so widgets only ever see -1 or 1.
			int wheel = Mouse.getEventDWheel();
			if (wheel != 0) {
				if (wheel > 1) {
					wheel = 1;
				}

				if (wheel < -1) {
					wheel = -1;
				}

				WidgetEvent wheelEvent = new MouseWheelEvent(wheel);

				hooks.layout();
				hooks.dispatch(true, new Point(lastMouseX, lastMouseY), wheelEvent);

				if (wheelEvent.cancelled) {
					ci.cancel();
				}
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	protected void dispatchKeyTypedEvent(char character, int keycode, CallbackInfo ci) {
		try {
			WidgetEvent keyTyped = new KeyTypedEvent(character, keycode);

			hooks.layout();
			hooks.dispatch(true, new Point(lastMouseX, lastMouseY), keyTyped);

			if (keyTyped.cancelled) {
				ci.cancel();
			} else if ((keycode == Keyboard.KEY_ESCAPE || keycode == Keyboard.KEY_RETURN || keycode == Keyboard.KEY_NUMPADENTER) && ChatState.instance.openMenu != null) {
				ChatState.instance.openMenu = null;
				ci.cancel();
			}
		} catch (Throwable e) {
			throw reportError(e);
		}
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
		// Static flags record the release for other code; this method passes errors on without
		// reportError.
		mouseReleased = true;
		mouseReleasedButton = mouseButton;
		super.mouseReleased(mouseX, mouseY, mouseButton);
	}

	// Passes the error to the global handler, if one is set, then rethrows it unchecked.
	private static RuntimeException reportError(Throwable error) {
		Consumer<Throwable> handler = ExceptionHandlers.handler;
		if (handler != null) {
			handler.accept(error);
		}
		return rethrow(error);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
