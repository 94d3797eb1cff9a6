/*
 * An empty final class with no state or methods of its own.
 */
package unnamed;

public final class ReachResult {
}
