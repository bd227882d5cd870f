/*
 * Interface whose only member is the empty nested class Details.
 */
package listeners;

public interface Listener {
    final class Details {
    }
}
