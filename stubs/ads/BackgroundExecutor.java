// Stand-in for a myTarget SDK internal (background executor): runs the task at once.
package ads;

public final class BackgroundExecutor {
    public static void execute(Runnable task) {
        task.run();
    }
}
