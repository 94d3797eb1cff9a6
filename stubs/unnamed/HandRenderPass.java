// Stand-in for the host game's hand render pass.
package unnamed;

public enum HandRenderPass {
	FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND
}
