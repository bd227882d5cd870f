// Stand-in for an obfuscated Facebook app-events internal.
package com.facebook.appevents

open class l_2
