// Stand-in for the host game's player renderer.
package unnamed;

public class PlayerRenderer extends LivingRenderer<HandedEntity> {
	/** ARGB colour laid over the model; 0 for none. */
	int overlayColor;

	public PlayerRenderer(ArmRendererRegistry renderManager) {
		super(renderManager, new EntityModel(), 0.5F);
	}

	@Override
	protected int getOverlayColor(HandedEntity entity, float brightness, float partialTicks) {
		return overlayColor;
	}

	public void renderLeftArm(HandedEntity player) {
		RenderLog.add("arm left", player.getName());
	}

	public void renderRightArm(HandedEntity player) {
		RenderLog.add("arm right", player.getName());
	}
}
