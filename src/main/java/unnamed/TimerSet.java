package unnamed;

/**
 * The mods' frame timers; none runs until a mod starts one.
 */
public final class TimerSet {
	public void update() {
	}
}
