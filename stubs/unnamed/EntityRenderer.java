// Stand-in for the host game's entity renderer: the base draws the name tag where one may be shown and gives an entity's team colour, white without a team.
package unnamed;

public class EntityRenderer {
	public boolean outlineEnabled;
	public ArmRendererRegistry renderManager;
	public float shadowSize;

	public EntityRenderer(ArmRendererRegistry renderManager) {
		this.renderManager = renderManager;
	}

	protected boolean bindEntityTexture(Entity2 entity) {
		RenderLog.add("bind entity texture");
		return true;
	}

	protected boolean canRenderName(Entity2 entity) {
		return false;
	}

	public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		if (!outlineEnabled) {
			renderName(entity, x, y, z);
		}
	}

	protected int getTeamColor(ActiveHandEntity entity) {
		Team team = entity.getTeam();
		return team == null ? 0xFFFFFF : team.color;
	}

	public void renderName(Entity2 entity, double x, double y, double z) {
	}

	protected void renderNameTagAt(Entity2 entity, double x, double y, double z, String name, double distanceSq) {
		RenderLog.add("name tag", name);
	}
}
