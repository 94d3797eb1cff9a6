package unnamed;

public interface CompletionReceiver {
	/**
	 * @param completions Available completions.
	 */
	void setCompletions(String... completions);
}
