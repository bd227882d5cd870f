/*
 * Builds an AdChoices menu from a list of options, shows it in a dialog and reacts to the chosen
 * entry. show() turns each option into a type-0 MenuAction, records it in associatedOptions and
 * adds one type-1 close action; the view then makes that close action a chevron button and lists
 * the rest. Clicks come back through onMenuAction, which sends the option's stat URL, copies text
 * or opens a link, and then calls dismiss(). dismiss() clears menuState and associatedOptions, so
 * isShowing() turns false and any later click is logged and ignored until show() runs again.
 */
package com.my.target;

import ads.MyTargetLog;
import ads.TaskExecutor;
import ads.Tracking;
import ads.UiUtils;
import ads.WeakListenerHolder;
import app.dispatch3.DispatchRunnable;
import ad.session.LinkOpener;
import listeners.MenuClickListener;
import menu.MenuAction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.widget.ImageButton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdChoicesMenuController implements menu.MenuActionListener {

    public final statistics.AdStatistics statistics;
    /**
     * Held weakly so an open menu does not keep the Context alive, which is why onMenuAction
     * checks for both a missing reference and a cleared one.
     */
    public WeakReference contextRef;
    public final List options;
    /**
     * Maps the MenuAction objects made in show() to their options; it is null before the first
     * show() and after dismiss().
     */
    public HashMap associatedOptions;
    /**
     * Set by show() and cleared by dismiss(); isShowing() only checks whether it is null.
     */
    public WeakListenerHolder menuState;
    public NativeBackupManager.OptionClickListener optionClickListener;

    public AdChoicesMenuController(List options, statistics.AdStatistics statistics) {
        this.options = options;
        this.statistics = statistics;
    }

    @Override
    public final void onMenuAction(MenuAction menuAction) {
        // Type 1 is the close action added in show(); it has no entry in associatedOptions, so it
        // must be handled before the lookup below.
        if (menuAction.type == 1) {
            dismiss();
            return;
        }
        WeakReference weakRef = this.contextRef;
        if (weakRef == null) {
            MyTargetLog.warn(null, "AdChoicesOptionsController: there is no context, can't process action click");
            return;
        }
        Context context = (Context) weakRef.get();
        if (context == null) {
            MyTargetLog.warn(null, "AdChoicesOptionsController: there is no context, can't process action click");
            return;
        }
        if (this.associatedOptions == null) {
            MyTargetLog.warn(null, "AdChoicesOptionsController: there are no associatedOptions, can't process action click");
            return;
        }
        AdChoices.AdChoicesOption option = (AdChoices.AdChoicesOption) this.associatedOptions.get(menuAction);
        if (option == null) {
            MyTargetLog.warn(null, "AdChoicesOptionsController: can't obtain option by menu action.");
            return;
        }
        // The stat URL is sent on the TaskExecutor with the application context, so tracking does
        // not depend on the menu's Context staying alive.
        String statUrl = option.statUrl;
        if (!TextUtils.isEmpty(statUrl)) {
            Tracking tracking = Tracking.instance;
            if (!TextUtils.isEmpty(statUrl)) {
                Context applicationContext = context.getApplicationContext();
                TaskExecutor.execute(new DispatchRunnable(24, tracking, statUrl, applicationContext));
            }
        }
        // A copy option puts copyText on the clipboard and then dismisses, without opening a URL
        // or calling optionClickListener.
        if (option.type.equals("copy")) {
            String copyText = option.copyText;
            if (copyText != null) {
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("copied id", copyText));
            }
            dismiss();
            return;
        }
        String optionUrl = option.url;
        if (!TextUtils.isEmpty(optionUrl)) {
            LinkOpener.open(context, optionUrl, null, null, null);
        }
        // The listener is called only for options with dismissAfter set; the menu is dismissed
        // either way.
        if (option.dismissAfter) {
            NativeBackupManager.OptionClickListener optionClickListener = this.optionClickListener;
            if (optionClickListener != null) {
                optionClickListener.onOptionClick(context);
            }
        }
        dismiss();
    }

    public final void show(Context context) {

        List<AdChoices.AdChoicesOption> optionsList = this.options;
        // With no options, nothing is shown and the existing state is left as it is.
        if (optionsList.size() == 0) {
            return;
        }
        this.statistics.getClass();
        WeakListenerHolder holder = new WeakListenerHolder();
        this.menuState = holder;
        this.contextRef = new WeakReference(context);
        // An existing map is kept and added to; only dismiss() sets it back to null.
        if (this.associatedOptions == null) {
            this.associatedOptions = new HashMap();
        }
        for (AdChoices.AdChoicesOption option : optionsList) {
            // Each option becomes a type-0 action carrying the option's id, and that same object
            // is the key used later in onMenuAction.
            MenuAction menuClickListener = new MenuAction(option.id, 0);
            holder.listeners.add(menuClickListener);
            this.associatedOptions.put(menuClickListener, option);
        }
        // The close action has an empty id and type 1 and is added after all the options.
        holder.listeners.add(new MenuAction("", 1));
        // The view gets this weak callback, so clicks reach onMenuAction while the controller is
        // still reachable.
        holder.callback = new WeakReference(this);

        String warning;
        if (holder.listeners.isEmpty()) {
            warning = "AdChoicesOptionMenu: there are no actions, can't present.";
        } else if (holder.callback == null) {
            warning = "AdChoicesOptionMenu: there is no listener, can't present";
        } else {

            AdChoicesMenuView menuView = new AdChoicesMenuView(context, holder.listeners, holder.callback);
            holder.owner = new WeakReference(menuView);
            // If the close action is the only item, there is nothing to choose, so no dialog is
            // opened.
            if (menuView.items.size() == 0 || (menuView.items.size() == 1 && ((MenuAction) menuView.items.get(0)).type == 1)) {
                MyTargetLog.warn(null, "AdChoicesOptionsView: there are no actions. Can't open dialog");
                return;
            }
            // The first non-zero-type action (the close action) becomes pendingAction and gets the
            // image button; the break keeps it to one button.
            for (MenuAction action : (ArrayList<MenuAction>) menuView.items) {
                if (action.type != 0) {
                    menuView.pendingAction = action;
                    MenuClickListener listener = new MenuClickListener(2, menuView, action);
                    Context menuContext = menuView.getContext();
                    ImageButton closeIcon = new ImageButton(menuContext);
                    // This is the pixel size of 1 dp. At a density of 2 it is 2 px, giving a 40×40
                    // px bitmap and a 4 px stroke.
                    int primitivePixels = UiUtils.dpToPx(1, menuContext);
                    // Draws a downward chevron as the close button icon
                    Bitmap bitmap = Bitmap.createBitmap(20 * primitivePixels, primitivePixels * 20, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setStrokeWidth((float) (primitivePixels * 2));
                    paint.setAntiAlias(true);
                    paint.setColor(-5131855);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                    Path closePath = new Path();
                    closePath.setFillType(Path.FillType.EVEN_ODD);
                    // The chevron runs through (1,7), (10,14) and (19,7) in dp; at 2 px per dp
                    // that is (2,14), (20,28) and (38,14).
                    float mul = (float) (primitivePixels * 7);
                    closePath.moveTo((float) primitivePixels, mul);
                    closePath.lineTo(((float) primitivePixels) * 10.0f, ((float) primitivePixels) * 14.0f);
                    closePath.lineTo(19.0f * ((float) primitivePixels), mul);
                    canvas.drawPath(closePath, paint);

                    closeIcon.setImageBitmap(bitmap);
                    UiUtils.styleButton(closeIcon, -1, -3158065);
                    closeIcon.setOnClickListener(listener);
                    menuView.closeButton = closeIcon;
                    menuView.addView(closeIcon);
                    // The whole view uses the same listener as the button, so tapping it also
                    // fires the close action.
                    menuView.setOnClickListener(listener);
                    break;
                }
            }
            // The close action is removed from the list, so the adapter shows only real options
            // and closing happens through the button.
            MenuAction closeAction = menuView.pendingAction;
            if (closeAction != null) {
                menuView.items.remove(closeAction);
            }
            AdChoicesMenuView.MenuAdapter items = new AdChoicesMenuView.MenuAdapter(menuView.items, menuView.menuTheme);
            menuView.recycler.setAdapter(items);
            // If the dialog fails to build or show, the error is logged and the view is reset
            // instead of the exception being thrown.
            try {
                Context menuContext = menuView.getContext();
                AdChoicesDialog dialog = new AdChoicesDialog(menuView, menuContext);
                // Kept weakly; dismiss() reaches the dialog through this reference.
                menuView.dialogRef = new WeakReference(dialog);
                dialog.show();
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                MyTargetLog.error(null, "AdChoicesOptionsController: Unable to start adchoices dialog");
                menuView.reset();
                return;
            }
        }
        MyTargetLog.warn(null, warning);
    }

    /**
     * Closes the dialog if the view and dialog can still be reached, then clears the state in
     * every case.
     */
    public final void dismiss() {
        WeakListenerHolder holder = this.menuState;
        if (holder == null) {
            return;
        }
        Reference weakReference = holder.owner;
        String warning;
        if (weakReference == null) {
            warning = "AdChoicesOptionMenu: can't dismiss not existing view";
            MyTargetLog.warn(null, warning);
        } else {
            AdChoicesMenuView menuView = (AdChoicesMenuView) weakReference.get();
            if (menuView != null) {
                Reference dialogRef = menuView.dialogRef;
                if (dialogRef != null) {
                    AdChoicesDialog dialog = (AdChoicesDialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } else {
                warning = "AdChoicesOptionMenu: can't dismiss not existing or garbage-collected view";
                MyTargetLog.warn(null, warning);
            }
        }
        // Cleared even when the view is already gone, so isShowing() reports false and clicks that
        // arrive late find no associatedOptions.
        this.menuState = null;
        this.associatedOptions = null;
    }

    public final boolean isShowing() {
        return this.menuState != null;
    }
}
