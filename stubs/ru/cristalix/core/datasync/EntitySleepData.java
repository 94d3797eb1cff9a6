// Stand-in for the mod API's synced sleep state.
package ru.cristalix.core.datasync;

public class EntitySleepData {
	private final boolean hideSleepFade;

	public EntitySleepData(boolean hideSleepFade) {
		this.hideSleepFade = hideSleepFade;
	}

	public boolean shouldApply() {
		return hideSleepFade;
	}
}
