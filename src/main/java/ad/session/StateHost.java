package ad.session;

/** Owner of a task state holder. */
public interface StateHost {
}
