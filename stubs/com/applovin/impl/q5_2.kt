// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

open class q5_2
