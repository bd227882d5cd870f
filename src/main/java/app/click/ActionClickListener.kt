package app.click

import ad.session.LinkOpener
import app.analytics.Analytics
import app.config.Config
import app.dialogs.NativeAdDialog
import app.dialogs.WatchRewardsDialog
import app.keyboard.navigateSafely
import app.keyboard.popBackStackTo
import app.keyboard.showInterstitialThen
import app.net.DispatchTask
import app.ui2.LetterCustomizeFragment
import app.view.ViewClickDelegate
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.FeedbackFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.OnBoardingFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.my.target.B_2
import com.my.target.R0_2
import com.my.target.s0_2
import com.vungle.ads.L_2
import android.view.View.OnClickListener

class ActionClickListener(val target: Any, val action: Int) : OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val td = target as androidx.media3.ui.c_2.a_2
                val controlView = td.`this$0$`
                val player = controlView.j0 ?: return
                if (!player.isCommandAvailable(29)) return
                player.setTrackSelectionParameters(
                    player.getTrackSelectionParameters()
                        .buildUpon()
                        .clearOverridesOfType(1)
                        .setTrackTypeDisabled(1, false)
                        .build()
                )
                controlView.h.j[1] =
                    controlView.resources.getString(2132017443)
                controlView.m.dismiss()
            }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> {
                val dialog = target as NativeAdDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            3 -> {
                val dialog = target as WatchRewardsDialog
                val context = dialog.requireContext()
                Analytics.logEvent(context, "click_cancel_popup_reward")
                dialog.dismiss()
            }
            4 -> CreatePelsaRixFragment.onViewClicked(target as CreatePelsaRixFragment, v)
            5 -> {
                val fragment = target as LetterCustomizeFragment
                fragment.binding!!.divider.visibility = View.GONE
                fragment.binding!!.animationView.visibility = View.GONE
            }
            6 -> (target as FeedbackFragment).popBackStackTo(2131362852)
            7 -> HomeFragment.handleClick(target as HomeFragment, v)
            8 -> HomeFragmentV2.handleClick(target as HomeFragmentV2, v)
            9 -> {
                val fragment = target as MyCollectionFragment
                // Toggles the collection between browsing and selection mode
                if (fragment.binding!!.btnSelect.text == fragment.getString(2132017733)) {
                    val adapter = fragment.collectionAdapter
                    adapter.selectionMode = true
                    adapter.notifyDataSetChanged()
                    fragment.binding!!.btnSelect.text = fragment.getString(2132017718)
                    fragment.binding!!.tvTitle.text = fragment.getString(2132017339, 0)
                } else {
                    val adapter = fragment.collectionAdapter
                    adapter.selectionMode = false
                    adapter.notifyDataSetChanged()
                    fragment.binding!!.btnSelect.text = fragment.getString(2132017733)
                    fragment.binding!!.btnDelete.visibility = View.GONE
                    fragment.binding!!.tvTitle.text = fragment.getString(2132017756)
                    fragment.selectedItems.clear()
                }
            }
            10 -> {
                val fragment = target as OnBoardingFragment
                fragment.navigateSafely(
                    if (Config.isEnabled("enable_home_v2")) 2131362258 else 2131362257,
                    null
                )
            }
            11 -> {
                val fragment = target as PreviewKeyboardFragment
                fragment.showInterstitialThen("full_back_category", DispatchTask(fragment, 25))
            }
            12 -> {
                val fragment = target as ResultFlowerFragment
                // Share the generated image through the system chooser
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/*"
                val context = fragment.requireContext()
                val packageName = fragment.requireActivity().applicationContext.packageName
                val file = fragment.photo
                    ?.let { Uri.parse(it) }
                    ?.let { it.toFile() }
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    FileProvider.getUriForFile(context, packageName, file!!)
                )
                fragment.startActivity(Intent.createChooser(intent, "Share photo"))
                val screen = if (fragment.sourceScreen() == "Detail") "mycollection" else "result create"
                Analytics.logEvent(fragment.requireContext(), "click_share_flower", mapOf("screen" to screen))
            }
            13 -> {
                val picker = target as com.google.android.material.datepicker.n_2
                picker.C.isEnabled = picker.q().a0()
                picker.A.toggle()
                picker.p = if (picker.p != 1) 1 else 0
                picker.u(picker.A)
                picker.t()
            }
            14 -> (target as ViewClickDelegate.Handler).onClick(v)
            15 -> {
                val adView = target as com.my.target.j_2
                val context = v.context
                val clickHandler = adView.b
                if (clickHandler == null) {
                    val url = adView.d
                    if (url != null) {
                        LinkOpener.open(context, url, null, null, null)
                    }
                } else if (!clickHandler.d()) {
                    clickHandler.b(context)
                }
            }
            16 -> (target as B_2).w?.c()
            17 -> {
                val listener = (target as R0_2).r
                if (listener != null) {
                    (listener as s0_2.d_2).a(2)
                }
            }
            else -> L_2.e(target as L_2, v)
        }
    }
}
