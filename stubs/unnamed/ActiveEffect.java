// Stand-in for the host game's active potion effect, ordered by duration.
package unnamed;

public class ActiveEffect implements Comparable<ActiveEffect> {
	private final Potion potion;
	private final int duration;
	boolean ambient;
	boolean showParticles = true;

	public ActiveEffect(Potion potion, int duration) {
		this.potion = potion;
		this.duration = duration;
	}

	public boolean doesShowParticles() {
		return showParticles;
	}

	public int getDuration() {
		return duration;
	}

	public Potion getPotion() {
		return potion;
	}

	public boolean isAmbient() {
		return ambient;
	}

	@Override
	public int compareTo(ActiveEffect other) {
		return Integer.compare(duration, other.duration);
	}
}
