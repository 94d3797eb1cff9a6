package unnamed;

public interface EntityRenderListener<E extends ActiveHandEntity> {
	default void onRenderPre(E entity, float d, float e, float f, float g, float h, float scale, float i) {
	}

	default void setLivingAngles(E entity, float d, float e) {
	}

	/**
	 * Only required rendering method; the pre-render, angle and reset hooks default to doing
	 * nothing.
	 */
	void render(E entity, float d, float e, float f, float g, float h, float scale, float i);

	boolean isVisible();

	default void onReset() {
	}
}
