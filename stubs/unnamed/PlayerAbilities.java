// Stand-in for the host game's player abilities.
package unnamed;

public class PlayerAbilities {
	boolean allowFlying;
	boolean creative;
	boolean allowEdit = true;
}
