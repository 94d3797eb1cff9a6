// Stand-in for the mod API's event marker.
package dev.xdark.clientapi.event;

public interface Event {
}
