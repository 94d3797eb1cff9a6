// Stand-in for the host game's text click action.
package unnamed;

public record ClickEvent(Action action, String value) {
	public enum Action {
		RUN_COMMAND, SUGGEST_COMMAND
	}
}
