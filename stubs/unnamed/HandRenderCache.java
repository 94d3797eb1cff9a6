// Stand-in for the shader add-on's hand render cache: plain switches; what it is handed is not kept.
package unnamed;

public class HandRenderCache {
	public static boolean enabled;
	static Hand skippedHand;
	static boolean overlayEnabled = true;

	public static boolean isHandRenderSkipped(Hand hand) {
		return hand == skippedHand;
	}

	public static boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	public static void setEntityColor(float red, float green, float blue, float alpha) {
	}

	public static void trackMainHand(GameItemStack stack) {
	}

	public static void trackOffHand(GameItemStack stack) {
	}
}
