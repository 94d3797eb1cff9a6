/*
 * A render callback typed to an ActiveHandEntity subtype. Implementers must supply doRenderLayer
 * and shouldCombineTextures, and the other hooks default to doing nothing.
 */
package unnamed;

public interface EntityRenderListener<E extends ActiveHandEntity> {
	default void renderPre(E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
	}

	default void updateAngles(E entity, float partialTicks, float scale) {
	}

	void doRenderLayer(E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor);

	boolean shouldCombineTextures();

	default void onReset() {
	}
}
