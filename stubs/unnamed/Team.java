// Stand-in for the host game's team.
package unnamed;

public class Team {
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
