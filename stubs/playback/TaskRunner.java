// Stand-in for playback.TaskRunner: a renamed library internal (task runner); declares its task type.
package playback;

public class TaskRunner {
    public interface PendingTask { void execute(); }
}
