/*
 * An empty final class with neither fields nor methods of its own.
 */
package unnamed;

public final class UserEntry {
}
