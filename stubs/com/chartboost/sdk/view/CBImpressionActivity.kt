// Stand-in for the Chartboost SDK impression activity.
package com.chartboost.sdk.view

import android.app.Activity

open class CBImpressionActivity : Activity()
