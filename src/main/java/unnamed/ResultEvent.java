package unnamed;

import dev.xdark.clientapi.util.ActionResult;

/**
 * Base of the client's result events; a null result leaves the interaction to the game.
 */
public abstract class ResultEvent {
	/**
	 * Starts null; the last listener to set a result decides it.
	 */
	private ActionResult result;

	public ActionResult getResult() {
		return result;
	}

	public void setResult(ActionResult result) {
		this.result = result;
	}
}
