// Stand-in for the mod API's entity.
package dev.xdark.clientapi.entity;

public interface Entity {
}
