// Stand-in for the Facebook login client.
package com.facebook.login

open class LoginClient { open class Request }
