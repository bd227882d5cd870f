// Stand-in for an AppLovin communicator message.
package com.applovin.communicator

open class AppLovinCommunicatorMessage
