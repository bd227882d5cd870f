/*
 * Loads a trending theme's cover from navigation arguments and links the cover tap and the view
 * model's category result to the next steps. The layout is inflated directly and wrapped in a
 * lambda ViewBinding so BaseBindingFragment has a root.
 */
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
import app.ui2.FragmentCallback
import app.ui2.TaskDispatcher2
import app.ui2.TrendingPreviewFragmentArgs
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A trending theme's cover. Tapping it starts the theme load (TaskDispatcher2 kind 1); its matched
 * category moves on to the keyboard preview (FragmentCallback).
 */
class TrendingPreviewFragment : BaseBindingFragment<ViewBinding>() {
    val args = navArgs<TrendingPreviewFragmentArgs>()
    /**
     * A getter, so the theme is read through args on each use rather than stored.
     */
    val trendingTheme get() = args.value.trendingTheme
    /**
     * Koin supplies the view model lazily, on first access.
     */
    val viewModel: TrendingCategoryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trending_preview, container, false)
        binding = ViewBinding { view }
        return view
    }

    override fun onContentReady() {
        val cover = requireView().findViewById<ImageView>(R.id.ivCover)
        cover.loadRemoteImage(trendingTheme.cover)
        // Bound to viewLifecycleOwner, so the observer ends with the view and a re-created view
        // does not stack observers.
        viewModel.categoryLanguageView.observe(viewLifecycleOwner, FragmentCallback(this, 8))
        cover.setOnClickListener { TaskDispatcher2(this, 1).run() }
    }
}
