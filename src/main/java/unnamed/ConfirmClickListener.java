/*
 * A single callback that reports a success flag with an integer slot id.
 */
package unnamed;

public interface ConfirmClickListener {
	void confirmClicked(boolean success, int slotId);
}
