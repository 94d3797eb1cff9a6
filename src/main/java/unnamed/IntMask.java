package unnamed;

/**
 * Masks stored ints. The mask, salt and mix leave every value as it is.
 */
public final class IntMask {
	public static int mask = 0;
	public static int salt = 0;

	/**
	 * Reads neither mask nor salt, so changing them changes nothing here.
	 */
	public static int mix(int value) {
		return value;
	}

	private IntMask() {
	}
}
