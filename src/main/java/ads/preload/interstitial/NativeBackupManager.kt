package ads.preload.interstitial

/** Made by EngineFactory's second kind; nothing calls members on it. */
class NativeBackupManager
