// Stand-in for the host game's scoreboard.
package unnamed;

import dev.xdark.feder.RecyclableArrayList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
	final ScoreObjective[] displaySlots = new ScoreObjective[19];
	final Map<String, ScorePlayerTeam> teams = new HashMap<>();
	final List<Score> scores = new ArrayList<>();

	public ScoreObjective getObjectiveInDisplaySlot(int slot) {
		return displaySlots[slot];
	}

	public ScorePlayerTeam getPlayerTeam(String name) {
		return teams.get(name);
	}

	/**
	 * The objective's scores, lowest first.
	 */
	public RecyclableArrayList<Score> getSortedScores(ScoreObjective objective) {
		RecyclableArrayList<Score> list = RecyclableArrayList.newInstance();
		for (Score score : scores) {
			if (score.objective == objective) {
				list.add(score);
			}
		}
		// Equal points keep insertion order here, unlike the game's comparator, which breaks ties
		// by player name.
		list.sort(Comparator.comparingInt(score -> score.points));
		return list;
	}
}
