// Stand-in for the host game's text style: what a click or hover on the text does.
package unnamed;

public class Style {
	ClickEvent clickEvent;
	Object hoverEvent;

	public ClickEvent getClickEvent() {
		return clickEvent;
	}

	public Object getHoverEvent() {
		return hoverEvent;
	}
}
