// Stand-in for controller.DefaultController: a renamed Firebase heartbeat controller; records nothing.
package controller;

public class DefaultController {
    public DefaultController(android.content.Context context, String persistenceKey, java.util.Set<?> consumers, Object userAgentProvider, java.util.concurrent.Executor executor) {}
}
