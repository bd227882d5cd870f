/*
 * Runs one fixed static task, chosen by the type code set at construction. Types 1 to 3 first call
 * u4.a_2.b with a target class and go on only when it returns false. Any Throwable they raise goes
 * to u4.a_2.a with that class instead of escaping run(). Types 4 to 9 and the default branch each
 * call one static method with no guard or catch, so their exceptions reach whoever calls run().
 */
package ads.preload.interstitial;

import com.inmobi.media.Db_2;
import com.inmobi.media.E4_2;
import com.inmobi.media.Hb_2;
import com.inmobi.media.Lc;
import com.inmobi.media.b3_2;
import com.ironsource.oq;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int type;

    public DispatchRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        // Type 0 does nothing, and any value above 9 or below 0 goes to the default branch.
        switch (this.type) {
            case 0:
                // Nothing to run for this type.
                return;
            case 1:
                if (!u4.a_2.b(e4.a_2.class)) {
                    try {
                        com.facebook.internal.a_2 settingsForApplication = com.facebook.internal.a_2.a_3.a(d4.l_2.a());
                        // The rest of this branch runs only when the lookup returns null or the
                        // returned object's flag e is false.
                        if (settingsForApplication == null || !settingsForApplication.e) {
                            e4.a_2 instance = e4.a_2.a;
                            // This second guard checks the instance rather than the class, and
                            // errors inside it are reported against the instance.
                            if (!u4.a_2.b(instance)) {
                                try {
                                    com.facebook.internal.o_2 coreASettingsForAppIDAndPopulate = com.facebook.internal.p_2.f(d4.l_2.b(), false);
                                    if (coreASettingsForAppIDAndPopulate != null) {
                                        String rawJson = coreASettingsForAppIDAndPopulate.k;
                                        if (rawJson != null) {
                                            try {
                                                // The entries are cleared before parsing. If the
                                                // JSON in k is malformed, the collection stays empty
                                                // rather than keeping its old contents.
                                                e4.c_2.a().clear();
                                                JSONObject jSONObject = new JSONObject(rawJson);
                                                e4.c_2.a_2.a(jSONObject);
                                            } catch (JSONException ignored) {
                                                // Malformed JSON is ignored.
                                            }
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    u4.a_2.a(instance, throwable);
                                }
                            }
                            // This is set whenever the branch is reached, even when k was null,
                            // the parse failed or the inner guard skipped the work.
                            e4.a_2.b = true;
                        }
                    } catch (Throwable throwable) {
                        // This outer catch reports against the class. It also covers failures in
                        // the first lookup and in the assignment to b.
                        u4.a_2.a(e4.a_2.class, throwable);
                    }
                }
                break;
            case 2:
                if (!u4.a_2.b(i4.e_2.class)) {
                    try {
                        i4.e_2.a.a();
                    } catch (Throwable throwable) {
                        u4.a_2.a(i4.e_2.class, throwable);
                    }
                }
                break;
            case 3:
                if (!u4.a_2.b(l4.c_2.class)) {
                    try {
                        o4.d_2.a();
                    } catch (Throwable throwable) {
                        u4.a_2.a(l4.c_2.class, throwable);
                    }
                }
                break;
            case 4:
                Db_2.b();
                break;
            case 5:
                E4_2.c();
                break;
            case 6:
                Hb_2.f();
                break;
            case 7:
                Lc.b();
                break;
            case 8:
                b3_2.M();
                break;
            case 9:
                oq.g();
                break;
            default:
                com.vungle.ads.l_2.d();
                return;
        }
    }
}
