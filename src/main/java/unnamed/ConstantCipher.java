package unnamed;

/**
 * Decodes stored fields and literals. Both keys are 0 and decode leaves a value as it is.
 */
public final class ConstantCipher {
	public static final int FIELD_KEY = 0;
	public static final int LITERAL_KEY = 0;

	/**
	 * No checks or state; any int, negative included, comes back as given.
	 */
	public static int decode(int value) {
		return value;
	}

	private ConstantCipher() {
	}
}
