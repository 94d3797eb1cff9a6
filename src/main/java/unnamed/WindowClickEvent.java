/*
 * Describes a click in an inventory window as a cancellable event: the window id, slot, mouse
 * button and click type. All four are stored unchecked at construction and returned as they are.
 */
package unnamed;

import dev.xdark.clientapi.event.inventory.WindowClick;
import dev.xdark.clientapi.inventory.ClickType;

public final class WindowClickEvent extends CancellableEvent implements WindowClick {
	private final int windowId;
	private final int slot;
	private final int button;
	private final ClickType clickType;

	public WindowClickEvent(int windowId, int slot, int button, ClickType clickType) {
		this.windowId = windowId;
		this.slot = slot;
		this.button = button;
		this.clickType = clickType;
	}

	@Override
	public int getWindowId() {
		return windowId;
	}

	@Override
	public int getSlot() {
		return slot;
	}

	@Override
	public int getButton() {
		return button;
	}

	@Override
	public ClickType getClickType() {
		return clickType;
	}
}
