/*
 * Declares Event, a callback that is invoked with a listener object.
 */
package events;

public interface ListenerNotifier {
    interface Event {
        void invoke(Object listener);
    }
}
