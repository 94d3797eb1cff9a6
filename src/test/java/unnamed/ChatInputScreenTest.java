/*
 * Drives the chat input screen through a fresh Minecraft in each test, checking how keys, clicks,
 * the wheel and frames move between the text box, the sent history, the chat GUI, KeyPress
 * listeners and the widget root. SeenChat and Hooks replace the chat GUI and the widget root and
 * record what reaches them. Much of what the screen reads is static, such as the KeyPress bus,
 * RenderLog, MouseInput, the LWJGL wheel, ChatState, the error handler and the screen's mouse
 * flags, so putBack resets all of it after every test. Keys are LWJGL key codes: 28 and 156 are
 * Enter, 200 and 208 up and down, 1 Escape, 15 Tab.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xdark.clientapi.event.input.KeyPress;
import dev.xdark.clientapi.gui.ChatOverlay;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

class ChatInputScreenTest {
	// A chat GUI that notes the keys and clicks that reach it.
	static class SeenChat extends ChatGui {
		/**
		 * Inputs in arrival order as "key <code>" or "click <button>"; an empty list shows the
		 * screen kept an input to itself.
		 */
		final List<String> seen = new ArrayList<>();

		SeenChat(Minecraft mc) {
			super(mc);
		}

		@Override
		public void keyTyped(char character, int keyCode) {
			seen.add("key " + keyCode);
		}

		@Override
		public void mouseClicked(int mouseX, int mouseY, int button) {
			seen.add("click " + button);
		}
	}

	// A widget root that notes the events offered to it, may cancel them and reports insets.
	static class Hooks extends WidgetRoot {
		/**
		 * Every offered event, in order, cancelled or not.
		 */
		final List<WidgetEvent> events = new ArrayList<>();
		/**
		 * Copied onto each offered event, so true makes every input count as consumed by a widget.
		 */
		boolean cancel;
		/**
		 * Returned as the insets, which shift and narrow the input box while a frame is drawn.
		 */
		float left;
		float right;

		Hooks() {
			super(new Size(427, 240));
		}

		@Override
		public void dispatch(boolean visible, Point mouse, WidgetEvent event) {
			events.add(event);
			// Overwrites cancelled, so with cancel false each event leaves uncancelled.
			event.cancelled = cancel;
		}

		@Override
		public float getLeftInset() {
			return left;
		}

		@Override
		public float getRightInset() {
			return right;
		}
	}

	/**
	 * Listeners this test put on the shared static bus, taken off again in putBack so none leaks
	 * into later tests.
	 */
	private final List<Consumer<? super KeyPress>> listeners = new ArrayList<>();
	/**
	 * Copy of the static RenderLog taken before each test and written back after it.
	 */
	private List<String> savedLog;

	@BeforeEach
	void saveLog() {
		savedLog = new ArrayList<>(RenderLog.entries);
	}

	@AfterEach
	void putBack() throws Exception {
		KeyPress.BUS.getListeners().removeAll(listeners);
		RenderLog.entries.clear();
		RenderLog.entries.addAll(savedLog);
		MouseInput.x = 0;
		MouseInput.y = 0;
		MouseInput.eventWheel = 0;
		setDWheel(0);
		// Static flags the screen writes; zeroing them stops one test's clicks from passing
		// another test's checks.
		BaseScreen.shiftKeyDown = false;
		ChatState.instance.openMenu = null;
		ExceptionHandlers.handler = null;
		ChatInputScreen.mouseClicked = false;
		ChatInputScreen.mouseClickedX = 0;
		ChatInputScreen.mouseClickedY = 0;
		ChatInputScreen.mouseClickedButton = 0;
		ChatInputScreen.mouseReleased = false;
		ChatInputScreen.mouseReleasedButton = 0;
		ChatInputScreen.mouseDraw = false;
		ChatInputScreen.mouseDrawX = 0;
		ChatInputScreen.mouseDrawY = 0;
	}

	/**
	 * LWJGL keeps the event wheel in a private static field with no setter, so reflection writes
	 * it.
	 */
	private static void setDWheel(int wheel) throws Exception {
		Field field = Mouse.class.getDeclaredField("event_dwheel");
		field.setAccessible(true);
		field.setInt(null, wheel);
	}

	/**
	 * Remembers the listener, so putBack removes it even when the test fails.
	 */
	private void listen(Consumer<? super KeyPress> listener) {
		listeners.add(listener);
		KeyPress.BUS.getListeners().add(listener);
	}

	/**
	 * displayScreen initialises the screen, so its box and widget root exist once this returns.
	 */
	private static ChatInputScreen open(Minecraft mc, String text) {
		ChatInputScreen chat = new ChatInputScreen(text);
		mc.displayScreen(chat);
		return chat;
	}

	/**
	 * Each message gets its own screen and an Enter press, which sends it, adds it to the sent
	 * history and closes the screen.
	 */
	private static void send(Minecraft mc, String... messages) {
		for (String message : messages) {
			open(mc, message).keyTyped('\r', 28);
		}
	}

	private static Component line(ChatGui gui, ClickEvent click, Object hover) {
		Component component = new Component("line");
		component.getStyle().clickEvent = click;
		component.getStyle().hoverEvent = hover;
		gui.printChatMessage(component);
		return component;
	}

	@Test
	void openMakesAFocusedBottomBoxAndANewCompleterAndRootOnEachInit() {
		Minecraft mc = new Minecraft();
		// 300 characters in, 256 kept; the box sits at x 4, y 228 and has focus.
		ChatInputScreen chat = open(mc, "x".repeat(300));
		TextBox box = chat.inputField;
		assertEquals(4, box.x);
		assertEquals(228, box.y);
		assertTrue(box.focused);
		assertEquals("x".repeat(256), box.getText());

		// Showing the screen again builds a new root but keeps the box set by setInputField, so
		// completions land in other while box keeps its 256 characters.
		WidgetRoot hooks = chat.hooks;
		TextBox other = new TextBox(mc, 0, mc.fontRenderer, 4, 228, 423, 12);
		chat.setInputField(other);
		mc.displayScreen(chat);
		assertNotSame(hooks, chat.hooks);
		chat.setCompletions("done");
		assertEquals("done", other.getText());
		assertEquals("x".repeat(256), box.getText());

		// A box set before the first display survives init, and the constructor text is not
		// written into it.
		ChatInputScreen preset = new ChatInputScreen("ignored");
		TextBox own = new TextBox(mc, 0, mc.fontRenderer, 4, 228, 423, 12);
		own.setText("kept");
		preset.setInputField(own);
		mc.displayScreen(preset);
		assertSame(own, preset.inputField);
		assertEquals("kept", own.getText());
	}

	@Test
	void enterSendsTrimmedTextAndClosesBlankAndEscapeSendNothing() {
		Minecraft mc = new Minecraft();
		List<Object> sent = mc.connection.sent;
		int before = sent.size();
		ChatInputScreen chat = open(mc, "");
		// Typed one key at a time, so the box holds " hi " with both spaces.
		for (char c : " hi ".toCharArray()) {
			chat.keyTyped(c, 0);
		}
		// The message goes out trimmed as one packet, joins the sent history and closes the
		// screen.
		chat.keyTyped('\r', 156);
		assertEquals(List.of(new ChatMessagePacket("hi")), sent.subList(before, sent.size()));
		assertEquals(List.of("hi"), mc.ingameGui.getChatOverlayBase().getSentMessages());
		assertNull(mc.screen);

		// Blank text with Enter, and Escape, both close without sending; only the "hi" packet was
		// added.
		open(mc, "   ").keyTyped('\r', 28);
		assertNull(mc.screen);
		open(mc, "bye").keyTyped((char) 0, 1);
		assertNull(mc.screen);
		assertEquals(before + 1, sent.size());

		// sendChatMessage opens another screen here; after Enter it is still shown, so Enter does
		// not close a screen opened while sending.
		BaseScreen next = new BaseScreen();
		ChatInputScreen opener = new ChatInputScreen("go") {
			@Override
			public void sendChatMessage(String message) {
				super.sendChatMessage(message);
				mc.displayScreen(next);
			}
		};
		mc.displayScreen(opener);
		opener.keyTyped('\r', 28);
		assertEquals(new ChatMessagePacket("go"), sent.get(sent.size() - 1));
		assertSame(next, mc.screen);
	}

	@Test
	void upAndDownStepThroughSentMessagesClampedAndKeepTheLiveInput() {
		Minecraft mc = new Minecraft();
		send(mc, "a", "b");
		ChatInputScreen chat = open(mc, "live");
		List<String> seen = new ArrayList<>();
		// History is a, b: up gives b, a, then stays at a; down gives b, then the live text
		// "live", and stays there.
		for (int key : new int[] {200, 200, 200, 208, 208, 208}) {
			chat.keyTyped((char) 0, key);
			seen.add(chat.inputField.getText());
		}
		assertEquals(List.of("b", "a", "a", "b", "live", "live"), seen);
	}

	@Test
	void pageKeysAndWheelScrollAndClosingResetsIt() {
		Minecraft mc = new Minecraft();
		ChatGui gui = mc.ingameGui.getChatOverlayBase();
		for (int i = 0; i < 40; i++) {
			gui.printChatMessage(new Component("line " + i));
		}
		ChatInputScreen chat = open(mc, "");
		List<Integer> seen = new ArrayList<>();
		// Page up twice, then page down: the scroll goes 0 to 9 to 18 and back to 9.
		for (int key : new int[] {201, 201, 209}) {
			chat.keyTyped((char) 0, key);
			seen.add(gui.scrollPos);
		}
		// A wheel of 120 scrolls 7 lines (9 to 16); -120 with shift scrolls 1 (16 to 15); Escape
		// closes and resets it to 0.
		MouseInput.eventWheel = 120;
		chat.handleMouseInput();
		seen.add(gui.scrollPos);
		MouseInput.eventWheel = -120;
		BaseScreen.shiftKeyDown = true;
		chat.handleMouseInput();
		seen.add(gui.scrollPos);
		chat.keyTyped((char) 0, 1);
		seen.add(gui.scrollPos);
		assertEquals(List.of(9, 18, 9, 16, 15, 0), seen);
	}

	@Test
	void tabCyclesCompletionsAndGoesNoFurther() {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = open(mc, "/tp Al");
		SeenChat gui = new SeenChat(mc);
		chat.setChatOverlay(gui);
		// The first completion replaces the last word "Al" at once; each Tab moves to the next,
		// wrapping after the last.
		chat.setCompletions("Alex", "Alice");
		assertEquals("/tp Alex", chat.inputField.getText());
		chat.keyTyped('\t', 15);
		assertEquals("/tp Alice", chat.inputField.getText());
		chat.keyTyped('\t', 15);
		assertEquals("/tp Alex", chat.inputField.getText());
		// Tab stays with the screen, while the plain key '!' is typed into the box and also passed
		// to the chat GUI.
		assertEquals(List.of(), gui.seen);
		chat.keyTyped('!', 2);
		assertEquals("/tp Alex!", chat.inputField.getText());
		assertEquals(List.of("key 2"), gui.seen);
	}

	@Test
	void clickOnALineRunsItsActionFirstAndHoverIsDrawn() {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = open(mc, "typed");
		SeenChat gui = new SeenChat(mc);
		chat.setChatOverlay(gui);
		line(gui, new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/warp spawn"), "tip");
		MouseInput.x = 10;
		MouseInput.y = 190;
		// A left click on a line with a suggest action fills the box and is not passed on; a right
		// click reaches the chat GUI.
		chat.mouseClicked(10, 190, 0);
		assertEquals("/warp spawn", chat.inputField.getText());
		assertEquals(List.of(), gui.seen);
		chat.mouseClicked(10, 190, 1);
		assertEquals(List.of("click 1"), gui.seen);

		// With the mouse still over the line, a frame draws its hover text at the mouse position.
		mc.renderFrame(0);
		assertTrue(RenderLog.entries.contains("text hover tip @ 10 190 ffffffff"), RenderLog.entries.toString());
	}

	@Test
	void keyPressAndWidgetRootCancelsStopTheNormalHandling() throws Exception {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = open(mc, "");
		ChatGui gui = chat.chatOverlay;
		Hooks hooks = new Hooks();
		chat.hooks = hooks;
		List<Integer> keys = new ArrayList<>();
		// A cancelling KeyPress listener stops a key before the widgets and the box: nothing is
		// typed and Escape keeps the screen open.
		Consumer<KeyPress> cancel = event -> {
			keys.add(event.getKey());
			event.setCancelled(true);
		};
		listen(cancel);
		chat.keyTyped('a', 30);
		chat.keyTyped((char) 0, 1);
		// Listeners get character << 16 | code: 'a' (97) with code 30 gives 6357022, Escape with
		// no character gives 1.
		assertEquals(List.of('a' << 16 | 30, 1), keys);
		assertEquals(List.of(), hooks.events);
		assertEquals("", chat.inputField.getText());
		assertSame(chat, mc.screen);
		KeyPress.BUS.getListeners().remove(cancel);

		// With the root cancelling, each input is offered to it and goes no further: no typing, no
		// suggest action, no scroll.
		hooks.cancel = true;
		chat.keyTyped('a', 30);
		for (int i = 0; i < 20; i++) {
			line(gui, new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/x"), null);
		}
		MouseInput.x = 10;
		MouseInput.y = 190;
		chat.mouseClicked(5, 6, 1);
		chat.mouseClicked(10, 190, 0);
		setDWheel(120);
		MouseInput.eventWheel = 120;
		chat.handleMouseInput();
		assertEquals("", chat.inputField.getText());
		assertEquals(0, gui.scrollPos);
		// Events 0 to 3 are the key, the right click, the left click and the wheel; the wheel of
		// 120 reaches widgets as 1.
		assertEquals(4, hooks.events.size());
		assertEquals('a', ((KeyTypedEvent) hooks.events.get(0)).character);
		assertEquals(1, ((MouseClickEvent) hooks.events.get(1)).button);
		assertEquals(1, ((MouseWheelEvent) hooks.events.get(3)).wheel);
		// The static click fields still hold the last click even though the root consumed it.
		assertTrue(ChatInputScreen.mouseClicked);
		assertEquals(List.of(10, 190, 0), List.of(ChatInputScreen.mouseClickedX, ChatInputScreen.mouseClickedY, ChatInputScreen.mouseClickedButton));
	}

	@Test
	void openMenuTakesEscapeAndEnterAndDrawingShiftsTheBoxAndPutsItBack() {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = open(mc, "abc");
		int before = mc.connection.sent.size();
		// With a menu open, Escape and Enter only close the menu; the screen stays and nothing is
		// sent.
		for (int key : new int[] {1, 28}) {
			ChatState.instance.openMenu = new Object();
			chat.keyTyped((char) 0, key);
			assertNull(ChatState.instance.openMenu);
			assertSame(chat, mc.screen);
		}
		assertEquals(before, mc.connection.sent.size());

		Hooks hooks = new Hooks();
		hooks.left = 10;
		hooks.right = 5;
		chat.hooks = hooks;
		MouseInput.x = 7;
		MouseInput.y = 8;
		// With insets 10 and 5 the text moves from x 4 to 14 and the background spans 12 to 420.
		mc.renderFrame(0);
		assertTrue(RenderLog.entries.contains("rect 12 226 420 238 80000000"), RenderLog.entries.toString());
		assertTrue(RenderLog.entries.contains("text abc @ 14 228 e0e0e0"), RenderLog.entries.toString());
		// After the frame the box is back at x 4 with width 423, so the shift lasts only while
		// drawing.
		assertEquals(4, chat.inputField.x);
		assertEquals(423, chat.inputField.getRealWidth());
		assertTrue(((ToggleableRenderer) mc.renderer).active);
		assertTrue(ChatInputScreen.mouseDraw);
		assertEquals(List.of(7, 8), List.of(ChatInputScreen.mouseDrawX, ChatInputScreen.mouseDrawY));
		chat.mouseReleased(7, 8, 2);
		assertTrue(ChatInputScreen.mouseReleased);
		assertEquals(2, ChatInputScreen.mouseReleasedButton);
	}

	@Test
	void apiConvertsTheBoxAndWrapsOrReplacesTheOverlay() {
		Minecraft mc = new Minecraft();
		send(mc, "a", "b", "c");
		ChatInputScreen chat = open(mc, "");
		assertSame(chat.inputField, chat.getInputField());
		TextBox box = new TextBox(mc, 0, mc.fontRenderer, 4, 228, 423, 12);
		chat.setInputField(box);
		assertSame(box, chat.inputField);

		ChatGui gui = chat.chatOverlay;
		// The chat GUI comes back wrapped in a proxy, and the same proxy on every call.
		ChatOverlay wrapper = chat.getChatOverlay();
		assertSame(gui, ((ChatOverlayProxy) wrapper).getDelegate());
		assertSame(wrapper, chat.getChatOverlay());
		List<String> seen = new ArrayList<>();
		chat.keyTyped((char) 0, 200);
		seen.add(box.getText());
		// Passing the proxy back unwraps it, so the GUI and the history position stay: up gives b,
		// down c.
		chat.setChatOverlay(wrapper);
		assertSame(gui, chat.chatOverlay);
		assertSame(wrapper, chat.getChatOverlay());
		chat.keyTyped((char) 0, 200);
		seen.add(box.getText());
		chat.keyTyped((char) 0, 208);
		seen.add(box.getText());

		ChatGui next = new ChatGui(mc);
		next.addToSentMessages("x");
		next.addToSentMessages("y");
		box.setText("draft");
		// A new GUI gets a new proxy, and "draft" becomes the live text, so up shows y and down
		// returns to draft.
		chat.setChatOverlay(next);
		assertSame(next, chat.chatOverlay);
		ChatOverlay nextWrapper = chat.getChatOverlay();
		assertNotSame(wrapper, nextWrapper);
		assertSame(next, ((ChatOverlayProxy) nextWrapper).getDelegate());
		chat.keyTyped((char) 0, 200);
		seen.add(box.getText());
		chat.keyTyped((char) 0, 208);
		seen.add(box.getText());
		assertEquals(List.of("c", "b", "c", "y", "draft"), seen);

		SeenChat sub = new SeenChat(mc);
		// A ChatGui subclass is handed back as itself, not in a proxy.
		chat.setChatOverlay(sub);
		assertSame(sub, chat.getChatOverlay());
	}

	/**
	 * The cast is unchecked after erasure, so a lambda can throw a checked exception it cannot
	 * declare.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void sneak(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Test
	void errorsGoToTheHandlerAndAreRethrownUnchanged() {
		Minecraft mc = new Minecraft();
		ChatInputScreen chat = open(mc, "");
		IOException checked = new IOException("boom");
		// The handler may get the exception more than once, but always the same object, and
		// keyTyped rethrows that object.
		listen(event -> sneak(checked));
		List<Throwable> handled = new ArrayList<>();
		ExceptionHandlers.handler = handled::add;
		assertSame(checked, assertThrows(IOException.class, () -> chat.keyTyped('a', 30)));
		assertFalse(handled.isEmpty());
		handled.forEach(error -> assertSame(checked, error));

		// With no handler set, an error from layout during a frame still comes out unchanged.
		ExceptionHandlers.handler = null;
		IllegalStateException plain = new IllegalStateException("draw");
		chat.hooks = new Hooks() {
			@Override
			public void layout() {
				throw plain;
			}
		};
		assertSame(plain, assertThrows(IllegalStateException.class, () -> mc.renderFrame(0)));
	}
}
