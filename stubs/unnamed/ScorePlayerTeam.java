// Stand-in for the host game's scoreboard team.
package unnamed;

public class ScorePlayerTeam {
	private final ChatFormatting color;

	public ScorePlayerTeam(ChatFormatting color) {
		this.color = color;
	}

	public static String formatPlayerName(ScorePlayerTeam team, String name) {
		// Adds only the colour here, unlike the game, which wraps the name in the team's prefix
		// and suffix.
		return team == null ? name : team.color + name;
	}

	public ChatFormatting getColor() {
		return color;
	}
}
