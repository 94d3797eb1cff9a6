package unnamed;

/**
 * Maps a use action's ordinal to its case in FirstPersonHandRenderer's pose switch: 1 and 4 only
 * raise the item, 2 and 3 add the eating or drinking bob, 5 is the bow pull.
 */
public final class UseActionMap {
	/**
	 * Sized from values(), so a constant not listed below keeps 0, which no case uses.
	 */
	public static final int[] useActionOrdinals = new int[UseAction.values().length];

	static {
		useActionOrdinals[UseAction.NONE.ordinal()] = 1;
		useActionOrdinals[UseAction.EAT.ordinal()] = 2;
		useActionOrdinals[UseAction.DRINK.ordinal()] = 3;
		useActionOrdinals[UseAction.BLOCK.ordinal()] = 4;
		useActionOrdinals[UseAction.BOW.ordinal()] = 5;
	}

	private UseActionMap() {
	}
}
