// Stand-in for the host game's abstract texture.
package unnamed;

public class AbstractTexture {
}
