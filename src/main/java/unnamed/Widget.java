package unnamed;

/**
 * A widget of the chat screen's widget tree. A plain widget has no children, so it neither
 * moves with the mouse nor consumes events.
 */
public class Widget {
	public void update(boolean visible, Point mouse) {
	}

	/**
	 * A widget that consumes the event sets event.cancelled, skipping the screen's own handling.
	 */
	public void dispatch(boolean visible, Point mouse, WidgetEvent event) {
	}
}
