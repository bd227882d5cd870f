// Stand-in for ad.session.IllegalStateError: a renamed runtime error thrown when no branch matched.
package ad.session;

public class IllegalStateError extends IllegalStateException {
    public IllegalStateError(int code) { super("No branch matched: " + code); }
}
