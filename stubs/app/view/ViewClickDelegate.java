// Stand-in for app.view.ViewClickDelegate: a renamed library view's click handler.
package app.view;

import android.view.View;

public class ViewClickDelegate {
    public interface Handler {
        void onClick(View view);
    }
}
