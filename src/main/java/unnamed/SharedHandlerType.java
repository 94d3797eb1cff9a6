/*
 * An empty final class: no fields, no methods, no behaviour of its own.
 */
package unnamed;

public final class SharedHandlerType {
}
