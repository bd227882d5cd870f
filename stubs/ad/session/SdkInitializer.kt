// Stand-in for an ad SDK internal (SDK initializer).
package ad.session

class SdkInitializer
