// Stand-in for the host game's name tag visibility.
package unnamed;

public enum NameTagVisibility {
	ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
}
