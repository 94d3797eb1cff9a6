// Stand-in for the host game's game mode.
package unnamed;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public boolean allowsFlying() {
		return this == CREATIVE || this == SPECTATOR;
	}

	/**
	 * Unlike the game's version, this leaves damage immunity and spectator flying unset.
	 */
	public void applyAbilities(Object abilities) {
		PlayerAbilities playerAbilities = (PlayerAbilities) abilities;
		playerAbilities.creative = this == CREATIVE;
		playerAbilities.allowFlying = allowsFlying();
		playerAbilities.allowEdit = !hasLimitedInteractions();
	}

	public boolean hasLimitedInteractions() {
		return this == ADVENTURE || this == SPECTATOR;
	}

	public boolean isCreative() {
		return this == CREATIVE;
	}

	public boolean isSurvivalOrAdventure() {
		return this == SURVIVAL || this == ADVENTURE;
	}
}
