/*
 * A mouse wheel movement offered to widgets, holding only its amount.
 */
package unnamed;

public final class MouseWheelEvent extends WidgetEvent {
	public final int wheel;

	public MouseWheelEvent(int wheel) {
		this.wheel = wheel;
	}
}
