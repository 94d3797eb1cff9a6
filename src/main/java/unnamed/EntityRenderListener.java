package unnamed;

public interface EntityRenderListener<E extends ActiveHandEntity> {
	default void renderPre(E entity, float d, float e, float f, float g, float h, float scale, float i) {
	}

	default void updateAngles(E entity, float d, float e) {
	}

	/**
	 * Only required rendering method; the pre-render, angle and reset hooks default to doing
	 * nothing.
	 */
	void doRenderLayer(E entity, float d, float e, float f, float g, float h, float scale, float i);

	boolean shouldCombineTextures();

	default void onReset() {
	}
}
