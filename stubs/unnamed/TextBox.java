// Stand-in for the host game's text box: it edits its text and draws it.
package unnamed;

import dev.xdark.clientapi.gui.TextField;

public class TextBox implements TextField {
	public int x;
	public int y;
	private final FontRenderer fontRenderer;
	private int width;
	private final int height;
	private String text = "";
	private int maxLength = 32;
	boolean focused;
	boolean canLoseFocus = true;
	boolean drawsBackground = true;
	int cursorCounter;

	public TextBox(Minecraft minecraft, int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
		this.fontRenderer = fontRenderer;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void drawTextBox() {
		fontRenderer.drawStringWithShadow(text, x, y, 0xE0E0E0);
	}

	public int getRealWidth() {
		return width;
	}

	public String getText() {
		return text;
	}

	/**
	 * A click inside the box focuses it; one outside unfocuses it where the box may lose focus.
	 */
	public boolean mouseClicked(int mouseX, int mouseY, int button) {
		boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
		if (canLoseFocus) {
			focused = inside;
		}
		return inside && button == 0;
	}

	public void setCanLoseFocus(boolean canLoseFocus) {
		this.canLoseFocus = canLoseFocus;
	}

	public void setDrawsBackground(boolean drawsBackground) {
		this.drawsBackground = drawsBackground;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public void setMaxStringLength(int maxLength) {
		this.maxLength = maxLength;
		setText(text);
	}

	public void setText(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Backspace (14) deletes the last character and a printable character is written; other keys
	 * are not the box's.
	 */
	public boolean textboxKeyTyped(char character, int keyCode) {
		if (!focused) {
			return false;
		}
		// Backspace always drops the last character in this stub, which has no cursor; the game's
		// text field deletes before its cursor.
		if (keyCode == 14) {
			if (!text.isEmpty()) {
				text = text.substring(0, text.length() - 1);
			}
			return true;
		}
		if (character >= ' ' && character != 127) {
			writeText(String.valueOf(character));
			return true;
		}
		return false;
	}

	public void tick() {
		cursorCounter++;
	}

	public void writeText(String added) {
		setText(text + added);
	}
}
