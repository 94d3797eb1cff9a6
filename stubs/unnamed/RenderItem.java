// Stand-in for the host game's item renderer: it records the items it draws.
package unnamed;

public class RenderItem {
	public boolean isTranslucent(GameItemStack stack) {
		return ItemModelRegistry.getItemModel(stack.getItem()).getRenderLayer() == RenderLayer.TRANSLUCENT;
	}

	public void renderItem(GameItemStack stack, ActiveHandEntity entity, HandRenderPass pass, boolean leftHanded) {
		RenderLog.add("item", stack.getItem(), pass, leftHanded ? "left-handed" : "right-handed");
	}

	public void renderItemOverlay(ActiveHandEntity entity, GameItemStack stack, int x, int y) {
		RenderLog.add("item", stack.getItem(), "@", x, y);
	}

	/**
	 * Draws the count of a stack of more than one.
	 */
	public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, GameItemStack stack, int x, int y) {
		if (stack.getCount() > 1) {
			fontRenderer.drawStringWithShadow(String.valueOf(stack.getCount()), x + 11, y + 9, 0xFFFFFF);
		}
	}
}
