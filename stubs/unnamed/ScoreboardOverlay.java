// Stand-in for the host game's player list overlay.
package unnamed;

public class ScoreboardOverlay extends GuiBase {
	boolean visible;

	public ScoreboardOverlay(Minecraft minecraft, GameHud gameHud) {
	}

	public void clearScoreboard() {
		visible = false;
	}

	/**
	 * Logs only the width, unlike the game, which draws the list of players with their scores.
	 */
	public void renderSidebar(int width, Scoreboard scoreboard, ScoreObjective objective) {
		RenderLog.add("player list", width);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
