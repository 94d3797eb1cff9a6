/*
 * An empty final class; it holds no state and no behaviour.
 */
package unnamed;

public final class NativeVector {
}
