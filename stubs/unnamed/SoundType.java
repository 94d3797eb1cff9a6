// Stand-in for the host game's block sound type.
package unnamed;

public class SoundType {
	private final Object soundEvent;
	private final float volume;
	private final float pitch;

	public SoundType(Object soundEvent, float volume, float pitch) {
		this.soundEvent = soundEvent;
		this.volume = volume;
		this.pitch = pitch;
	}

	public float getPitch() {
		return pitch;
	}

	public Object getSoundEvent() {
		return soundEvent;
	}

	public float getVolume() {
		return volume;
	}
}
