/*
 * An empty final class that declares nothing beyond its own type.
 */
package unnamed;

public final class SharedInstanceType {
}
