// Stand-in for the host game's push matrix model.
package unnamed;

public interface PushMatrixModel {
}
