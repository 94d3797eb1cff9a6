// Stand-in for the host game's chat text component.
package unnamed;

public class Component {
	private final String text;
	private final Style style = new Style();

	public Component(String text) {
		this.text = text;
	}

	public String getUnformattedText() {
		return text;
	}

	public Style getStyle() {
		return style;
	}

	@Override
	public String toString() {
		return text;
	}
}
