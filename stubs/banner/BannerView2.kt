// Stand-in for an ad SDK banner view.
package banner

open class BannerView2(context: android.content.Context) : android.widget.FrameLayout(context) { @JvmField var contentView: android.view.View? = null }
