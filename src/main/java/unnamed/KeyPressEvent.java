package unnamed;

import dev.xdark.clientapi.event.input.KeyPress;

public final class KeyPressEvent extends CancellableEvent implements KeyPress {
	private final int key;

	/**
	 * @param key the typed character in the high 16 bits, the key code in the low bits
	 */
	public KeyPressEvent(int key) {
		// Example: 'a' with key code 30 gives 97 << 16 | 30 = 6357022.
		this.key = key;
	}

	@Override
	public int getKey() {
		return key;
	}
}
