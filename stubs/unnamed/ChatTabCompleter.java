// Stand-in for the host game's chat tab completer.
package unnamed;

public class ChatTabCompleter extends TabCompleter {
	public ChatTabCompleter(Minecraft minecraft, TextBox textBox, ChatGui chatGui) {
		super(textBox);
	}
}
