// Stand-in for the mod API's player controller.
package dev.xdark.clientapi.game;

import dev.xdark.clientapi.inventory.ClickType;
import dev.xdark.clientapi.item.ItemStack;
import dev.xdark.clientapi.world.GameMode;

public interface PlayerController {
	boolean extendedReach();

	float getBlockReachDistance();

	GameMode getGameMode();

	void resetBlockRemoving();

	boolean shouldDrawHUD();

	ItemStack windowClick(int windowId, int slot, int button, ClickType type);
}
