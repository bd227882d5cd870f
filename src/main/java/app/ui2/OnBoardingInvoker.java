package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Does nothing and returns Unit on every call.
 */
public final class OnBoardingInvoker implements Function3<Integer, Float, Integer, Unit> {
    @Override
    public final Unit invoke(Integer position, Float positionOffset, Integer positionOffsetPixels) {
        // The callback arguments are ignored.
        return Unit.INSTANCE;
    }
}
