package app.investor.request;

/**
 * Receives each task's final code, including the 9xxx codes set by the request layer.
 */
public interface ResultListener {
	/**
	 * Called when a request result is available. This method is always called on the main thread.
	 */
	public void onResult(ProgressTask requestTask, int statusCode);
}
