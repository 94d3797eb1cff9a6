// Stand-in for the host game's inventory slot.
package unnamed;

public class Slot {
	GameItemStack stack;

	public Slot(GameItemStack stack) {
		this.stack = stack;
	}

	public GameItemStack getStack() {
		return stack;
	}
}
