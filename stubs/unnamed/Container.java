// Stand-in for the host game's container: a click picks up the slot's stack.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container {
	public List<Object> inventorySlots = new ArrayList<>();
	public int windowId;
	private short transactionId;

	public Slot getSlot(int slotId) {
		return (Slot) inventorySlots.get(slotId);
	}

	public short nextTransactionId() {
		return ++transactionId;
	}

	/**
	 * This empties the slot whatever the button or click type, while the game handles each click
	 * type differently.
	 */
	public GameItemStack slotClick(int slotId, int button, InternalClickType type, EntityPlayer player) {
		if (slotId < 0 || slotId >= inventorySlots.size()) {
			return GameItemStack.EMPTY;
		}
		Slot slot = getSlot(slotId);
		GameItemStack taken = slot.stack;
		slot.stack = GameItemStack.EMPTY;
		return taken;
	}
}
