// Stand-in for the host game's player with a skin.
package unnamed;

public class HandedEntity extends EntityPlayer {
	private final ResourceTexture skin = new ResourceTexture("textures/entity/steve.png");

	public ResourceTexture getSkinTexture() {
		return skin;
	}
}
