// Stand-in for logging.Level: a renamed Koin internal (log level).
package logging;

public final class Level {
    public static final Level INFO = new Level();
}
