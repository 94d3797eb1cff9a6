// Stand-in for the host game's team.
package unnamed;

public class Team {
	int color = 0xFFFFFF;
	NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;
	boolean seeFriendlyInvisibles;

	public boolean canSeeFriendlyInvisibles() {
		return seeFriendlyInvisibles;
	}

	public NameTagVisibility getNameTagVisibility() {
		return nameTagVisibility;
	}

	public boolean isSameTeam(Team other) {
		return other == this;
	}
}
