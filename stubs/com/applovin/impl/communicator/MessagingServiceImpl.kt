// Stand-in for an AppLovin internal (messaging service).
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage

open class MessagingServiceImpl { companion object { @JvmStatic fun c(message: AppLovinCommunicatorMessage) {} } }
