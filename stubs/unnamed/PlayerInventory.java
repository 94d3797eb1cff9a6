// Stand-in for the host game's player inventory: 36 main slots, the first 9 the hotbar, and 4 armour slots, the head last.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerInventory {
	public List<GameItemStack> mainInventory = new ArrayList<>(Collections.nCopies(36, GameItemStack.EMPTY));
	List<GameItemStack> armorInventory = new ArrayList<>(Collections.nCopies(4, GameItemStack.EMPTY));
	public int selectedSlot;
	GameItemStack offHand = GameItemStack.EMPTY;

	public GameItemStack armorItemInSlot(int slot) {
		return armorInventory.get(slot);
	}

	public GameItemStack getCurrentItem() {
		return selectedSlot >= 0 && selectedSlot < 9 ? mainInventory.get(selectedSlot) : GameItemStack.EMPTY;
	}

	public GameItemStack getStackInSlot(int slot) {
		return mainInventory.get(slot);
	}
}
