package unnamed;

/**
 * Keys of the entity data synced by the server.
 */
public final class DataKeys {
	/**
	 * Typed as Object, so callers see an opaque key, not its text.
	 */
	public static final Object RIDING_POSE = "riding_pose";
	public static final Object SCALE = "scale";
	public static final Object UPSIDE_DOWN = "upside_down";
	public static final Object SLEEP_KEY = "sleep";

	private DataKeys() {
	}
}
