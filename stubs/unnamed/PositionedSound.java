// Stand-in for the host game's sound at a block.
package unnamed;

public record PositionedSound(Object sound, SoundCategory category, float volume, float pitch, BlockPosition pos) {
}
