// Stand-in for the Facebook device-login dialog.
package com.facebook.login

open class DeviceAuthDialog { open fun x() {}
    open fun u() {}
    companion object { @JvmStatic fun r(dialog: DeviceAuthDialog, response: com.facebook.GraphResponse) {} } }
