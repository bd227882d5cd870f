package com.braly.ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the Braly ads SDK's native-ad container: a plain frame the app's ad code fills.
 */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NativeAdViewFields(context, attrs) {
    fun setup(activity: Activity, layoutId: Int?) {}

    fun bind(placement: Any?, listener: Any?) {}

    fun setAdmobTemplateType(type: Int) {}
}
