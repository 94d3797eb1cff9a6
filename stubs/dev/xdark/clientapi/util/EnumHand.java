// Stand-in for the mod API's hand.
package dev.xdark.clientapi.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
