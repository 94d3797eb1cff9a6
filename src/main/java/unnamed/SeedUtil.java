package unnamed;

/**
 * Unscrambles stored seeds. The seed key is 0 and scramble leaves a value as it is.
 */
public final class SeedUtil {
	public static final int SEED = 0;

	/**
	 * Ignores SEED; every int comes back equal to the argument.
	 */
	public static int scramble(int value) {
		return value;
	}

	private SeedUtil() {
	}
}
