package unnamed;

/**
 * An input event offered to the widgets; a widget that consumes it sets cancelled.
 */
public class WidgetEvent {
	/**
	 * Starts false; true after dispatch skips the screen's normal handling of the input.
	 */
	public boolean cancelled;
}
