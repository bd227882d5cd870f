// Stand-in for Facebook AccessToken.
package com.facebook

open class AccessToken { object b_2 { @JvmStatic fun b(): AccessToken? = null } }
