// Stand-in for the host game's recipe tracker.
package unnamed;

public class RecipeTracker {
}
