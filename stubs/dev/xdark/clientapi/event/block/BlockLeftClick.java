// Stand-in for the mod API's block left click event.
package dev.xdark.clientapi.event.block;

import dev.xdark.clientapi.event.Cancellable;
import dev.xdark.clientapi.event.Event;
import dev.xdark.clientapi.event.EventBus;
import dev.xdark.clientapi.math.BlockPos;
import dev.xdark.clientapi.util.EnumFacing;

public interface BlockLeftClick extends Event, Cancellable {
	EventBus<BlockLeftClick> BUS = new EventBus<>();

	BlockPos getPos();

	EnumFacing getFacing();
}
