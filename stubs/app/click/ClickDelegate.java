// Stand-in for app.click.ClickDelegate: a renamed library click delegate; hands the click to its own onClick.
package app.click;

import android.view.View;

public class ClickDelegate {
    public void onClick(View view) {}

    public static void handleClick(ClickDelegate delegate, View view) {
        delegate.onClick(view);
    }
}
