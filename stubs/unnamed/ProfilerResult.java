// Stand-in for the host game's profiler result line.
package unnamed;

public class ProfilerResult {
	private final String name;
	private final Object value;

	public ProfilerResult(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
