/*
 * An RxJava Action that, when run, sets the show_onboarding preference to true through the owner's
 * shared preferences using apply().
 */
package app.content;

import io.reactivex.rxjava3.functions.Action;

public final class ShowOnboardingTask implements Action {
    public final AppPrefsHolder owner;

    public ShowOnboardingTask(AppPrefsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // run does not block.
        owner.prefs.sharedPreferences.edit().putBoolean("show_onboarding", true).apply();
    }
}
