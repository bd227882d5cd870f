// Stand-in for app.widget.AvailabilityPanel: a renamed library panel; marks itself available.
package app.widget;

public class AvailabilityPanel {
    public boolean isAvailable;

    public void available() {
        isAvailable = true;
    }
}
