// Stand-in for controller.ControllerListener: a renamed Firebase heartbeat consumer.
package controller;

public interface ControllerListener {
}
