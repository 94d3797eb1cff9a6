// Stand-in for the host game's attribute value.
package unnamed;

public class IAttributeInstance {
	private final double value;

	public IAttributeInstance(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
