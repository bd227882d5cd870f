package app.ui

import android.view.animation.Interpolator

/** Rises linearly to 1 at the midpoint, then falls linearly to -0.5 at the end. */
class TriangleOvershootInterpolator : Interpolator {
    override fun getInterpolation(t: Float): Float {
        return if (t < 0.5f)
            // At t = 0.75 the result is 1 + 0.5 * -1.5 = 0.25; at t = 1 it is -0.5.
            t / 0.5f
        else
            1f + (t - 0.5f) / 0.5f * -1.5f
    }
}
