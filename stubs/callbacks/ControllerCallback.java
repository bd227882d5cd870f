// Stand-in for a myTarget SDK internal (image-loaded callback of a view controller).
package callbacks;

public class ControllerCallback {
    public final Object controller;
    public final int kind;

    public ControllerCallback(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
