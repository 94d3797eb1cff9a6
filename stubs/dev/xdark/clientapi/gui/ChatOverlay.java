// Stand-in for the mod API's chat overlay.
package dev.xdark.clientapi.gui;

public interface ChatOverlay {
}
