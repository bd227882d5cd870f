// Stand-in for an ad SDK internal (default config).
package ad.session

class DefaultConfig {
    companion object { val instance = DefaultConfig() }
}
