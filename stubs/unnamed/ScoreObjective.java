// Stand-in for the host game's scoreboard objective.
package unnamed;

public class ScoreObjective {
	private final Scoreboard scoreboard;
	private final String displayName;

	public ScoreObjective(Scoreboard scoreboard, String displayName) {
		this.scoreboard = scoreboard;
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}
