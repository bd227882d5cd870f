// Stand-in for logging.Logger: a renamed Koin internal (logger); prints nothing.
package logging;

public class Logger {
    public boolean isAt(Level level) { return false; }
    public void display(Level level, String message) {}
    public void log(Level level, String message) {}
}
