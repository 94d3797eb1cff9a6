// Stand-in for the host game's player inventory: 36 main slots, the first 9 the hotbar.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerInventory {
	public List<GameItemStack> mainInventory = new ArrayList<>(Collections.nCopies(36, GameItemStack.EMPTY));
	public int selectedSlot;
	GameItemStack offHand = GameItemStack.EMPTY;

	public GameItemStack getCurrentItem() {
		return selectedSlot >= 0 && selectedSlot < 9 ? mainInventory.get(selectedSlot) : GameItemStack.EMPTY;
	}

	public GameItemStack getStackInSlot(int slot) {
		return mainInventory.get(slot);
	}
}
