// Stand-in for the host game's potion.
package unnamed;

public class Potion {
	private final int iconIndex;
	private final boolean beneficial;

	public Potion(int iconIndex, boolean beneficial) {
		this.iconIndex = iconIndex;
		this.beneficial = beneficial;
	}

	public int getStatusIconIndex() {
		return iconIndex;
	}

	public boolean hasStatusIcon() {
		return iconIndex >= 0;
	}

	public boolean isBeneficial() {
		return beneficial;
	}
}
