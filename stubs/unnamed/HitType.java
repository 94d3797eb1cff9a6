// Stand-in for the host game's ray trace hit kind.
package unnamed;

public enum HitType {
	MISS, BLOCK, ENTITY
}
