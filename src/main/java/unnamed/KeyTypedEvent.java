/*
 * A typed character with its key code, offered to widgets as a WidgetEvent.
 */
package unnamed;

public final class KeyTypedEvent extends WidgetEvent {
	public final char character;
	public final int keyCode;

	public KeyTypedEvent(char character, int keyCode) {
		this.character = character;
		this.keyCode = keyCode;
	}
}
