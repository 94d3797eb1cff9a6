// Stand-in for the mod API's interaction result.
package dev.xdark.clientapi.util;

public enum ActionResult {
	SUCCESS, PASS, FAIL
}
