// Stand-in for the Facebook native-app login handler.
package com.facebook.login

import android.os.Bundle

open class NativeAppLoginMethodHandler {
    open fun k(values: Bundle, request: LoginClient.Request) {}
    open fun w(values: Bundle, request: LoginClient.Request) {}
    open fun p(request: LoginClient.Request, error: String?, errorMessage: String?, errorCode: String?) {}
}
