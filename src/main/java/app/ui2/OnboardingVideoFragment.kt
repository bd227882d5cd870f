/*
 * Shows an onboarding page with a title, a description and, for video items, a muted looping clip
 * from the app's raw resources. onCreateView builds an OnboardingVideoBinding from three required
 * views. setupSystemBars reads the OnBoardingScreen argument and fills in the texts. For a video
 * item it also creates a page-owned PlayerHolder, attaches its player to the PlayerView and starts
 * playback. When that holder's onPlayerReady callback fires, the injected shared playerHolder's
 * player is attached instead. onDestroyView releases the page player.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.binding.OnboardingVideoBinding
import app.media.PlayerHolder
import app.media.PlayerRecoveryListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import com.pelsarix.drawing.letter.keyboard.data.model.TypeOnboarding
import org.koin.android.ext.android.inject

class OnboardingVideoFragment
    : BaseBindingFragment<OnboardingVideoBinding>() {

    // Injected by Koin. It is read only in onError, as the player to switch to.
    private val playerHolder: PlayerHolder by inject()

    // The page's own player, released with its view.
    private var pagePlayer: PlayerHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied.
        val rootView = layoutInflater.inflate(R.layout.layout_onboarding_page_video, null, false)
        val tvDescription =
            rootView.findViewById<TextView>(R.id.tv_description)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_description)}")
        val tvTitle =
            rootView.findViewById<TextView>(R.id.tv_title)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}")
        val vvOnboarding =
            rootView.findViewById<PlayerView>(R.id.vv_onboarding)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.vv_onboarding)}")
        // The root cast requires the layout's top view to be a ConstraintLayout.
        val binding = OnboardingVideoBinding(rootView as ConstraintLayout, tvDescription, tvTitle, vvOnboarding)
        this.binding = binding
        return rootView
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        val onBoardingItem = arguments?.getParcelable<OnBoardingScreen>(ARG_ONBOARDING_ITEM)
        onBoardingItem?.let { item ->
            (binding as OnboardingVideoBinding).tvTitle.text = item.title
            (binding as OnboardingVideoBinding).tvDescription.text = item.des

            // Items of other types get only their texts, and the PlayerView keeps its layout
            // visibility.
            if (item.type == TypeOnboarding.VIDEO.type) {
                val video = (binding as OnboardingVideoBinding).vvOnboarding
                video.visibility = View.VISIBLE
                val uri = buildString {
                    append("android.resource://")
                    append(context?.packageName)
                    append("/${R.raw.onboarding}")
                }
                // The apply block detaches any player the view held before the new one is
                // attached.
                val localPlayer = PlayerHolder((binding as OnboardingVideoBinding).root.context).apply {
                    (binding as OnboardingVideoBinding).vvOnboarding.player =
                        null
                }
                // Kept so onDestroyView can release this player.
                pagePlayer = localPlayer
                (binding as OnboardingVideoBinding).vvOnboarding.player =
                    localPlayer.player
                val player = (binding as OnboardingVideoBinding).vvOnboarding.player
                // This is the same object as localPlayer.player. REPEAT_MODE_ONE loops the single
                // item.
                player?.repeatMode = Player.REPEAT_MODE_ONE
                val mediaItem = MediaItem.fromUri(uri)
                // The clip is muted and does not start on ready. prepare loads it, and the
                // recovery listener gets the holder and item. Any exception from these steps is
                // printed and setup goes on.
                try {
                    localPlayer.player?.setMediaItem(mediaItem)
                    localPlayer.player?.setPlayWhenReady(false)
                    localPlayer.player?.setVolume(0f)
                    localPlayer.player?.prepare()
                    localPlayer.player?.addListener(PlayerRecoveryListener(localPlayer, mediaItem))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // play() is outside the try, so it is called even if setup threw.
                localPlayer.player?.play()
                // The callback is set after playback starts. When the holder calls it, onError
                // swaps the view to the shared player.
                localPlayer.onPlayerReady = ::onError
            }
        }
    }

    override fun onDestroyView() {
        // Releasing here and clearing the reference keeps the player from outliving the view. A
        // new view creates a fresh one in setupSystemBars.
        pagePlayer?.player?.release()
        pagePlayer = null
        super.onDestroyView()
    }

    // Falls back to the shared player when the local one fails
    private fun onError() {
        (binding as OnboardingVideoBinding).vvOnboarding.player =
            null
        (binding as OnboardingVideoBinding).vvOnboarding.player = playerHolder.player
    }

    companion object {
        /**
         * The Bundle key that setupSystemBars reads the OnBoardingScreen from.
         */
        const val ARG_ONBOARDING_ITEM = "onboarding_item"
    }
}
