// Stand-in for the mod API's vector.
package dev.xdark.clientapi.math;

public interface Vec3d {
}
