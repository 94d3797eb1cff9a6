/*
 * Keeps open section names on a stack, so sections nest and each end closes the latest start.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Named profiler sections; every startSection needs its endSection.
 */
public final class ClientProfiler {
	static final Deque<String> openSections = new ArrayDeque<>();
	static String lastEnded;

	public static void startSection(String name) {
		openSections.push(name);
	}

	public static void endSection() {
		// Popping the empty ArrayDeque throws NoSuchElementException.
		lastEnded = openSections.pop();
	}

	private ClientProfiler() {
	}
}
