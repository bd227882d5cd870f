// Stand-in for executor.ReportingExecutor: a renamed library internal (executor reporting errors); reports nothing.
package executor;

public class ReportingExecutor {
    public void reportException(Exception e) {}
    public interface ErrorCallback {}
    public static class DefaultErrorCallback implements ErrorCallback { public ReportingExecutor this$0; }
}
