package unnamed;

import java.util.function.Consumer;

/**
 * Global error hook: every wrapped method offers its exception here before rethrowing it.
 */
public final class ExceptionHandlers {
	/**
	 * Null means no hook; the exception is rethrown unchanged either way.
	 */
	public static Consumer<Throwable> handler;

	private ExceptionHandlers() {
	}
}
