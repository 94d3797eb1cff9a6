// Stand-in for the host game's sound handler: it records the sounds played.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
	final List<PositionedSound> played = new ArrayList<>();

	public void playSound(PositionedSound sound) {
		played.add(sound);
	}
}
