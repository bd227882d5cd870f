// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

open class f9_2
