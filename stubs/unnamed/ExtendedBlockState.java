// Stand-in for the host game's extended block state.
package unnamed;

public interface ExtendedBlockState {
}
