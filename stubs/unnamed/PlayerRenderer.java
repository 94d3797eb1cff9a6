// Stand-in for the host game's player renderer.
package unnamed;

public class PlayerRenderer extends LivingRenderer<HandedEntity> {
	public PlayerRenderer(ArmRendererRegistry renderManager) {
		super(renderManager, new EntityModel(), 0.5F);
	}

	public void renderLeftArm(HandedEntity player) {
		RenderLog.add("arm left", player.getName());
	}

	public void renderRightArm(HandedEntity player) {
		RenderLog.add("arm right", player.getName());
	}
}
