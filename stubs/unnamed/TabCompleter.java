// Stand-in for the host game's tab completer: completions replace the last word, and Tab cycles them.
package unnamed;

public abstract class TabCompleter {
	protected final TextBox textBox;
	private String[] completions = new String[0];
	private int index;
	private String prefix = "";

	protected TabCompleter(TextBox textBox) {
		this.textBox = textBox;
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		if (completions.length > 1) {
			RenderLog.add("completions", String.join(" ", completions));
		}
	}

	/**
	 * Tab (15) moves to the next completion; any other key ends the completion.
	 */
	public boolean handleKeyTyped(char character, int keyCode) {
		if (keyCode != 15) {
			completions = new String[0];
			return false;
		}
		if (completions.length == 0) {
			return false;
		}
		index = (index + 1) % completions.length;
		textBox.setText(prefix + completions[index]);
		return true;
	}

	public void setCompletions(String... newCompletions) {
		completions = newCompletions;
		index = 0;
		String text = textBox.getText();
		prefix = text.substring(0, text.lastIndexOf(' ') + 1);
		if (completions.length > 0) {
			textBox.setText(prefix + completions[0]);
		}
	}
}
