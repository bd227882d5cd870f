package ads.preload.interstitial;

import java.util.HashMap;

/**
 * Type 0 yields a new ConsentUtils. Any other type yields a new empty HashMap. A fresh instance is
 * built on every call.
 */
public final class SupplierFactory implements ba.a_2 {
    public final int type;

    public SupplierFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new ConsentUtils();
            default:
                return new HashMap();
        }
    }
}
