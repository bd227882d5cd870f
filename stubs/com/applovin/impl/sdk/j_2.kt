// Stand-in for an obfuscated AppLovin internal (sdk instance).
package com.applovin.impl.sdk

open class j_2
