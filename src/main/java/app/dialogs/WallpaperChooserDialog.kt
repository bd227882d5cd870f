/*
 * Applies a wallpaper to the home screen, the lock screen or both. The dialog itself is the click
 * listener for its three buttons. onClick reads the wallpaper URI from the "arg_wallpaper"
 * argument, maps the clicked button's id to a WallpaperMode, and passes both to WallpaperUtils.
 * After a click that has a URI, it calls onApplied and dismisses. inflateBinding also requires a
 * NativeAdView child but does not keep it.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.binding.ThreeButtonBinding
import app.media.WallpaperUtils
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.data.model.WallpaperMode

class WallpaperChooserDialog : BaseBindingDialog<ThreeButtonBinding>(), View.OnClickListener {
    override fun inflateBinding(): ThreeButtonBinding {
        val view = layoutInflater.inflate(2131558536, null, false)
        var missingId = 2131361996
        val firstButton = ViewBindings.findChildViewById<Button>(view, 2131361996)
        if (firstButton != null) {
            missingId = 2131362008
            val secondButton = ViewBindings.findChildViewById<Button>(view, 2131362008)
            if (secondButton != null) {
                missingId = 2131362010
                val thirdButton = ViewBindings.findChildViewById<Button>(view, 2131362010)
                if (thirdButton != null) {
                    missingId = 2131362673
                    if (ViewBindings.findChildViewById<NativeAdView>(view, 2131362673) != null) {
                        return ThreeButtonBinding(view as LinearLayout, firstButton, secondButton, thirdButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        binding!!.secondButton.setOnClickListener(this)
        binding!!.thirdButton.setOnClickListener(this)
        binding!!.firstButton.setOnClickListener(this)
    }

    var onApplied: (() -> Any?)? = null

    override fun onClick(v: View?) {
        // Without this argument, a click does nothing and the dialog stays open.
        val uriString = arguments?.getString("arg_wallpaper")
        // Returns without doing anything if the fragment has no activity.
        val activity = activity ?: return
        val id = v?.id

        if (uriString != null) {

            // First button applies BOTH, second HOME and third LOCK. These ids match the ones
            // looked up for the three buttons in inflateBinding.
            when (id) {
                2131361996 -> {
                    WallpaperUtils.setWallpaperFromUri(
                        activity = activity,
                        uriString = uriString,
                        mode = WallpaperMode.BOTH
                    )

                }

                2131362008 -> {
                    WallpaperUtils.setWallpaperFromUri(
                        activity = activity,
                        uriString = uriString,
                        mode = WallpaperMode.HOME
                    )

                }

                2131362010 -> {
                    WallpaperUtils.setWallpaperFromUri(
                        activity = activity,
                        uriString = uriString,
                        mode = WallpaperMode.LOCK
                    )
                }
            }
            // Runs after any click that has a URI, once setWallpaperFromUri returns, even if the
            // id matched none of the branches.
            onApplied?.invoke()
            dialog?.dismiss()
        }
    }
}
