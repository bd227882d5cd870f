// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

open class j4_2
