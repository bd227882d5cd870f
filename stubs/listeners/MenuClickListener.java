// Stand-in for a myTarget SDK internal (click listener of the AdChoices menu close button).
package listeners;

import android.view.View;

public class MenuClickListener implements View.OnClickListener {
    public MenuClickListener(int kind, Object owner, Object action) {}

    @Override
    public void onClick(View view) {}
}
