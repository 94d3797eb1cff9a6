// Stand-in for the host game's stats tracker.
package unnamed;

public class StatsTracker {
}
