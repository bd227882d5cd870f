package ads.preload.interstitial;

import java.util.HashMap;

/**
 * Type 0 yields the ConsentUtils object. Any other type yields a new empty HashMap, a fresh one
 * built on every call.
 */
public final class SupplierFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int type;

    public SupplierFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ConsentUtils.INSTANCE;
            default:
                return new HashMap();
        }
    }
}
