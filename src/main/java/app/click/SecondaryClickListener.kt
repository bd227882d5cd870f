package app.click

import app.runnables.ActionRunnable
import app.analytics.Analytics
import app.config.Config
import app.dialogs.NativeAdDialog
import app.dialogs.WallpaperChooserDialog
import app.keyboard.navigateSafely
import app.keyboard.showDialogSafely
import app.keyboard.showInterstitialThen
import app.ui2.PreviewSetWallpaperFragmentArgs
import app.ui2.ResultFlowerWallpaperAction
import app.widget.AvailabilityPanel
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.pelsarix.drawing.letter.keyboard.ui.customview.KeyboardView
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.OnBoardingFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.my.target.B_2
import com.my.target.R0_2
import com.my.target.l0_2
import com.my.target.s0_2
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener

class SecondaryClickListener(val target: Any, val action: Int) : OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val td = target as androidx.media3.ui.c_2.i_2
                val controlView = td.`this$0$`
                val player = controlView.j0 ?: return
                if (!player.isCommandAvailable(29)) return
                player.setTrackSelectionParameters(
                    player.getTrackSelectionParameters()
                        .buildUpon()
                        .clearOverridesOfType(3)
                        .setIgnoredTextSelectionFlags(2.inv())
                        .build()
                )
                controlView.m.dismiss()
            }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> (target as KeyboardView).onKeyClick?.invoke(Keyboard.deleteKey())
            3 -> (target as NativeAdDialog).dismiss()
            4 -> CreatePelsaRixFragment.onViewClicked(target as CreatePelsaRixFragment, v)
            5 -> HomeFragment.handleClick(target as HomeFragment, v)
            6 -> HomeFragmentV2.handleClick(target as HomeFragmentV2, v)
            7 -> {
                val fragment = target as MyCollectionFragment
                fragment.showInterstitialThen("full_other", ActionRunnable(fragment, 26))
            }
            8 -> {
                val fragment = target as OnBoardingFragment
                // Advance to the next onboarding page
                val pager = fragment.binding!!.vpOnboarding
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            9 -> (target as PreviewSetWallpaperFragment).navigateToSetWallpaper()
            10 -> {
                val fragment = target as ResultFlowerFragment
                val context = fragment.requireContext()
                val screen = if (fragment.sourceScreen() == "Detail") "mycollection" else "result create"
                Analytics.logEvent(context, "click_set_wallpaper_flower", mapOf("screen" to screen))
                if (Config.isEnabled("new_flow_set_wallpaper")) {
                    val photo = fragment.photo ?: ""
                    val isFrom = fragment.sourceScreen()
                    val typeCategory = fragment.typeCategory ?: TypeCategory.FLOWER.nameType
                    val isTrending = fragment.args().isTrending
                    PreviewSetWallpaperFragmentArgs(photo, isFrom, typeCategory, isTrending)
                    val bundle = Bundle()
                    bundle.putString("photo", photo)
                    bundle.putString("isFrom", isFrom)
                    bundle.putString("typeCategory", typeCategory)
                    bundle.putBoolean("isTrending", isTrending)
                    fragment.navigateSafely(2131362774, bundle)
                } else {
                    val photo = fragment.photo
                    if (photo != null) {
                        val wallpaperAction = ResultFlowerWallpaperAction(fragment, 2)
                        val dialog = WallpaperChooserDialog()
                        dialog.onApplied = wallpaperAction
                        val bundle = Bundle()
                        bundle.putString("arg_wallpaper", photo)
                        dialog.arguments = bundle
                        fragment.showDialogSafely(dialog)
                    }
                }
            }
            11 -> (target as AvailabilityPanel).available()
            12 -> {
                val listener = (target as B_2).u
                if (listener != null) {
                    (listener as s0_2.d_2).b()
                }
            }
            13 -> (target as l0_2).C?.c()
            else -> {
                val listener = (target as R0_2).r
                if (listener != null) {
                    (listener as s0_2.d_2).a(1)
                }
            }
        }
    }
}
