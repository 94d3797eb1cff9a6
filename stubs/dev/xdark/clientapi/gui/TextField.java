// Stand-in for the mod API's text field.
package dev.xdark.clientapi.gui;

public interface TextField {
}
