package app.content;

import io.reactivex.rxjava3.functions.Action;

public final class MarkFirstOpenTask implements Action {
    public final AppPrefsHolder owner;

    public MarkFirstOpenTask(AppPrefsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // apply() returns before the disk write; in-process reads see false at once.
        owner.prefs.getSharedPreferences().edit().putBoolean("first_open_app", false).apply();
    }
}
