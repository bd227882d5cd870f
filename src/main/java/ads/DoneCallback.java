/*
 * Callback with one no-argument notification that some work has finished.
 */
package ads;

public interface DoneCallback
{
	void onDone();
}
