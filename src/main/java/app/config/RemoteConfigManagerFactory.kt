/*
 * A no-argument function object that makes a new RemoteConfigManager each time it is invoked.
 */
package app.config

/**
 * Creates the RemoteConfigManager when its lazy holder is first read.
 */
class RemoteConfigManagerFactory : () -> RemoteConfigManager {
    override fun invoke(): RemoteConfigManager = RemoteConfigManager()
}
