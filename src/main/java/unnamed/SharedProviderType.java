/*
 * An empty final class; it carries no state and no methods.
 */
package unnamed;

public final class SharedProviderType {
}
