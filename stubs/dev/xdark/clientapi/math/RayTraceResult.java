// Stand-in for the mod API's ray trace result.
package dev.xdark.clientapi.math;

public interface RayTraceResult {
}
