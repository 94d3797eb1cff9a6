package unnamed;

/**
 * Root of the chat screen's widgets, sized to the screen. The insets are the room its widgets
 * take at the left and right of the input box; with no widget in it both are zero.
 */
public class WidgetRoot extends Widget {
	private final Size size;

	public WidgetRoot(Size size) {
		this.size = size;
	}

	public void layout() {
	}

	/**
	 * While drawing, the screen shifts the input box by the insets and restores it afterwards.
	 */
	public float getLeftInset() {
		return 0;
	}

	public float getRightInset() {
		return 0;
	}
}
