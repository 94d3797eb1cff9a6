// Stand-in for the mod API's facing.
package dev.xdark.clientapi.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
