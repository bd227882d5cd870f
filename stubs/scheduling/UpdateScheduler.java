// Stand-in for scheduling.UpdateScheduler: a renamed library internal (update scheduler); dispatches nothing.
package scheduling;

public class UpdateScheduler {
    public Object listener;
    public int flags;
    public void dispatchUpdate() {}
    public static class UpdateTrigger { public UpdateScheduler outer; }
}
