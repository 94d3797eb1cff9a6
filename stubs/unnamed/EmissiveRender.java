// Stand-in for the shader add-on's emissive pass: a plain switch, off unless a run turns it on.
package unnamed;

public class EmissiveRender {
	static boolean active;
	static boolean emissive;

	public static void beginEmissive() {
		RenderLog.add("emissive begin");
	}

	public static void beginRender() {
	}

	public static void endEmissive() {
		RenderLog.add("emissive end");
	}

	public static void endRender() {
	}

	public static boolean hasEmissive() {
		return emissive;
	}

	public static boolean isActive() {
		return active;
	}
}
