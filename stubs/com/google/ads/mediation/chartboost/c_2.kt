// Stand-in for an obfuscated Chartboost-AdMob adapter internal.
package com.google.ads.mediation.chartboost

import app.adcallback.CacheCallback
import app.adevents.CacheError
import app.support.CacheEvent

open class c_2 : CacheCallback { open fun d(event: CacheEvent, error: CacheError) {} }
