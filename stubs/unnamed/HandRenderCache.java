// Stand-in for the shader add-on's hand render cache: plain switches and the last values handed to it.
package unnamed;

public class HandRenderCache {
	public static boolean enabled;
	static Hand skippedHand;
	static boolean overlayEnabled = true;
	static GameItemStack mainHand;
	static GameItemStack offHand;
	static float[] entityColor;

	public static boolean isHandRenderSkipped(Hand hand) {
		return hand == skippedHand;
	}

	public static boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	public static void setEntityColor(float red, float green, float blue, float alpha) {
		entityColor = new float[] {red, green, blue, alpha};
	}

	public static void trackMainHand(GameItemStack stack) {
		mainHand = stack;
	}

	public static void trackOffHand(GameItemStack stack) {
		offHand = stack;
	}
}
