package app.ui2;

import ba.q_2;

/**
 * Does nothing and returns N9.y_2.a on every call.
 */
public final class OnBoardingInvoker implements q_2 {
    @Override
    public final Object invoke(Object position, Object positionOffset, Object positionOffsetPixels) {
        // The callback arguments are ignored.
        return N9.y_2.a;
    }
}
