// Stand-in for the host game's result with a value.
package unnamed;

public class ResultHolder {
	private final InteractionResult result;
	private final Object value;

	public ResultHolder(InteractionResult result, Object value) {
		this.result = result;
		this.value = value;
	}

	public InteractionResult getResult() {
		return result;
	}

	public Object getValue() {
		return value;
	}
}
