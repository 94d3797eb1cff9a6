// Stand-in for the host game's score line.
package unnamed;

public class Score {
	final ScoreObjective objective;
	final String playerName;
	final int points;

	public Score(ScoreObjective objective, String playerName, int points) {
		this.objective = objective;
		this.playerName = playerName;
		this.points = points;
	}

	public String getPlayerName() {
		return playerName;
	}
}
