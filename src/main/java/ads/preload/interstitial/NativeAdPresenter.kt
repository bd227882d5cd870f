package ads.preload.interstitial

/** Made by PresenterFactory's second kind; nothing calls members on it. */
class NativeAdPresenter
