// Stand-in for a myTarget SDK internal (a background step on a context; does nothing here).
package tasks;

import android.content.Context;

public class ContextTask implements Runnable {
    public ContextTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
