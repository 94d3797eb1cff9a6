/*
 * A mouse button press offered to widgets, holding only its button.
 */
package unnamed;

public final class MouseClickEvent extends WidgetEvent {
	public final int button;

	public MouseClickEvent(int button) {
		this.button = button;
	}
}
