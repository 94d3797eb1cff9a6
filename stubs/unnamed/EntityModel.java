// Stand-in for the host game's entity model: it records how it is posed and drawn.
package unnamed;

public class EntityModel {
	public boolean isChild;
	public boolean isRiding;
	public float swingProgress;

	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		RenderLog.add("model render", limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	public void setLivingAnimations(ActiveHandEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		RenderLog.add("model animate", limbSwing, limbSwingAmount, partialTicks);
	}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
		RenderLog.add("model angles", limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
}
