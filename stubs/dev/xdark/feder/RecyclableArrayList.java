// Stand-in for the mod API's pooled list.
package dev.xdark.feder;

import java.util.ArrayList;
import java.util.Collection;

public class RecyclableArrayList<E> extends ArrayList<E> {
	private RecyclableArrayList() {
	}

	private RecyclableArrayList(Collection<? extends E> from) {
		super(from);
	}

	public static <E> RecyclableArrayList<E> newInstance() {
		return new RecyclableArrayList<>();
	}

	public static <E> RecyclableArrayList<E> newInstance(Collection<? extends E> from) {
		return new RecyclableArrayList<>(from);
	}

	/**
	 * Hands the list back; it is left empty.
	 */
	public void recycle() {
		clear();
	}
}
