/*
 * Defers a two-argument call until run(), which picks a branch by id. Each branch casts first and
 * second to the types it expects and passes them to one fragment method, listener call or static
 * SDK helper. The casts are unchecked, so each id must be paired with matching argument types or
 * run() throws ClassCastException. Nothing is stored or returned, and each branch makes its call
 * and returns.
 */
package app.ui2;

import android.app.ApplicationExitInfo;
import app.config.Config;
import android.os.StrictMode;

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B6_2;
import com.inmobi.media.G0_2;
import com.inmobi.media.H1_2;
import com.inmobi.media.Kb_2;
import com.inmobi.media.S9_2;
import com.inmobi.media.V6_2;
import com.inmobi.media.W7_2;
import com.inmobi.media.i1_2;
import com.inmobi.media.kc_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t5_2;
import com.inmobi.media.u0_2;
import com.inmobi.media.w0_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.l0_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.keyboard.FragmentExtKt;
import l7.f_2$a;

public final class CallbackRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        // Any id above 23 or below 0 falls to the default branch.
        switch (id) {
            case 0:
                {
                    TagCustomizeFragment fragment = (TagCustomizeFragment) first;
                    CustomizeItem item = (CustomizeItem) second;
                    fragment.applyItem(item);
                    return;
                }
            case 1:
                {
                    ListCategoryPelsaRixFragment fragment = (ListCategoryPelsaRixFragment) first;
                    CategoryLanguage language = (CategoryLanguage) second;
                    // The remote flag picks between two navigation destinations, given by raw
                    // resource id. Each gets a bundle built from the tapped language with a null
                    // second argument.
                    if (Config.isEnabled("enable_keyboard_preview_list")) {
                        FragmentExtKt.navigateSafely(fragment, 2131362382, new KeyboardPreviewV2FragmentArgs(language, null).toBundle());
                    } else {
                        FragmentExtKt.navigateSafely(fragment, 2131362773, new PreviewKeyboardArgs(language, null).toBundle());
                    }
                    return;
                }
            case 2:
                {
                    A5.j_2.a_2 listenerHolder = (A5.j_2.a_2) first;
                    Exception exception = (Exception) second;
                    // The exception is handed to method i of the holder's field b and is not
                    // rethrown here.
                    listenerHolder.b.i(exception);
                    return;
                }
            case 3:
                {
                    // Both fields a and b of the first argument are passed to L on the second
                    // argument.
                    com.google.android.exoplayer2.drm.e_2.a_2 eventListener = (com.google.android.exoplayer2.drm.e_2.a_2) first;
                    ((com.google.android.exoplayer2.drm.e_2) second).L(eventListener.a, eventListener.b);
                    return;
                }
            case 4:
                // Always throws a NullPointerException.
                throw null;
            case 5:
                {
                    l7.a_2 threadFactory = (l7.a_2) first;
                    Runnable runnable = (Runnable) second;
                    // The priority and the optional thread policy apply to whichever thread is
                    // running run(), and both are set before the wrapped task starts so that they
                    // cover it. An exception from the task is not caught here.
                    android.os.Process.setThreadPriority(threadFactory.d);
                    StrictMode.ThreadPolicy threadPolicy = threadFactory.f;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 6:
                {
                    Runnable runnable = (Runnable) first;
                    l7.f_2.b_2 completer = (l7.f_2.b_2) second;
                    // Exceptions, but not Errors, from the task are passed to m on the completer's
                    // outer instance instead of escaping. The completer must be an f_2$a, or the
                    // cast throws.
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        ((f_2$a) completer).this$0.m(e);
                    }
                    return;
                }
            // Ids 7 to 23 pass both arguments unchanged to a static method of an SDK class. Each
            // id fixes the exact argument types that method expects.
            case 7:
                B6_2.a((H1_2) first, (B6_2) second);
                return;
            case 8:
                G0_2.a((G0_2) first, (ApplicationExitInfo) second);
                return;
            case 9:
                Kb_2.a((Kb_2) first, (qb_2) second);
                return;
            case 10:
                Kb_2.a((Kb_2) first, (String) second);
                return;
            case 11:
                Kb_2.a((Kb_2) first, (Map) second);
                return;
            case 12:
                V6_2.a((V6_2) first, (kc_2) second);
                return;
            case 13:
                i1_2.b((i1_2) first, (AdMetaInfo) second);
                return;
            case 14:
                p5_2.b((p5_2) first, (String) second);
                return;
            case 15:
                t5_2.a((t5_2) first, (W7_2) second);
                return;
            case 16:
                u0_2.a((w0_2) first, (WeakReference) second);
                return;
            case 17:
                w0_2.b((w0_2) first, (S9_2) second);
                return;
            case 18:
                LevelPlayNativeAd.f((LevelPlayNativeAd) first, (AdInfo) second);
                return;
            case 19:
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) first, (String) second);
                return;
            case 20:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) first, (String) second);
                return;
            case 21:
                BiddingBaseManager.a((BiddingBaseManager) first, (BiddingSignals) second);
                return;
            case 22:
                ShowOperationState.d((ShowOperationState) first, (UnityAds.UnityAdsShowCompletionState) second);
                return;
            case 23:
                com.vungle.ads.p_2.a((com.vungle.ads.p_2) first, (l0_2) second);
                return;
            // The default branch also needs first to be an e_2 and second a String.
            default:
                com.vungle.ads.internal.network.e_2.a((com.vungle.ads.internal.network.e_2) first, (String) second);
                return;
        }
    }
}
