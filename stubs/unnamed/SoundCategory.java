// Stand-in for the host game's sound category.
package unnamed;

public enum SoundCategory {
	NEUTRAL
}
