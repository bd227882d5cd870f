package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.customize.TrendingCategoryViewModel
import app.ui2.BaseBindingFragment
import app.ui2.TrendingPreviewFragmentArgs
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A trending theme's cover. The theme load (TaskDispatcher2 kind 1) and the move on to the keyboard
 * preview (FragmentCallback) read viewModel and trendingTheme here.
 */
class TrendingPreviewFragment : BaseBindingFragment<ViewBinding>() {
    val args = navArgs<TrendingPreviewFragmentArgs>()
    val trendingTheme get() = args.value.trendingTheme
    val viewModel: TrendingCategoryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trending_preview, container, false)
        binding = ViewBinding { view }
        return view
    }

    override fun onContentReady() {
        val cover = requireView().findViewById<ImageView>(R.id.ivCover)
        cover.loadRemoteImage(trendingTheme.cover)
    }
}
