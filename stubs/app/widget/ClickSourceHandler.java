// Stand-in for app.widget.ClickSourceHandler: a renamed library widget's click handler (source code and view).
package app.widget;

import android.view.View;

public interface ClickSourceHandler {
    void onClick(int source, View view);
}
