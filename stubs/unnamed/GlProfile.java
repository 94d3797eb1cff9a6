// Stand-in for the host game's gl profile.
package unnamed;

public enum GlProfile {
	TRANSPARENT_MODEL
}
