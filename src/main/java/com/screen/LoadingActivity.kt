/*
 * Shows only an indeterminate ProgressBar built in code, with no layout file; nothing here
 * finishes the activity.
 */
package com.screen

import android.app.Activity
import android.os.Bundle
import android.widget.ProgressBar

/** The loading screen shown while an interstitial is about to open; the caller finishes it. */
class LoadingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
    }
}
