/*
 * Shows a finished picture from a URI passed in the navigation arguments and offers save, share,
 * set-wallpaper and back actions, plus a grid of trending themes when the "enable_trending_result"
 * config flag is on. In "Create" and "My Collection" modes the picture is stored once as a
 * collection entry, and a boolean written back into the arguments bundle blocks any later save.
 * The trending grid is set up in two steps: setupSystemBars attaches the adapter and
 * onContentReady feeds it from the view model. Back handling, screen names and analytics events
 * each branch on the mode, the trending flag and the category name.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import adapter.TrendingAdapter
import app.analytics.Analytics
import app.binding.ResultFlowerBinding
import app.click.ActionClickListener
import app.click.SecondaryClickListener
import app.config.Config
import app.customize.CollectionViewModel
import app.keyboard.logScreenView
import app.keyboard.navigateSafely
import app.keyboard.onBackPressedAction
import app.keyboard.popBackStackTo
import app.keyboard.saveFile
import app.keyboard.showNativeAdOrFallback
import app.rx.addTo
import app.ui2.BaseBindingFragment
import app.ui2.ResultFlowerFragmentArgs
import app.ui2.TrendingPreviewFragmentArgs
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultFlowerFragment : BaseBindingFragment<ResultFlowerBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val safeArgs by navArgs<ResultFlowerFragmentArgs>()

    /**
     * Each of these reads its argument only on first access and keeps that value for the
     * fragment's lifetime.
     */
    private val imageUri: String? by lazy { safeArgs.photo }
    private val mode: String by lazy { safeArgs.isFrom }
    private val isFromTrending: Boolean by lazy { safeArgs.isTrending }
    // Read from the arguments each time: the save below sets it there, so a view built again (back
    // from a trending preview, or a restored screen) does not save the picture twice.
    private val isSavedCollection: Boolean get() = requireArguments().getBoolean("isSetWallpaper")
    private val typeName: String? by lazy { safeArgs.typeCategory }
    private val resultViewModel: CollectionViewModel by viewModel()

    /** The picture's URI, as the share branch reads it. */
    val photo: String? get() = imageUri

    fun sourceScreen(): String = mode

    val typeCategory: String? get() = typeName

    fun args(): ResultFlowerFragmentArgs = safeArgs

    /**
     * This is a Lazy, so the adapter is built only on first .value; setupSystemBars and
     * onContentReady both reach the same instance, which means submitted lists go to the adapter
     * attached to the grid.
     */
    val trendingAdapter = lazy {
        TrendingAdapter(::onTrendingClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter and stores the
        // result in the base class field that later code reads with !!.
        binding = ResultFlowerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // "Detail" mode overrides the category; otherwise the when over TypeCategory covers FLOWER
        // and SPACE, looked up from typeName with null treated as an empty string.
        val screenName = if (mode == "Detail") {
            "MyCollection_Detail"
        } else {
            when (TypeCategory.getByName(typeName.orEmpty())) {
                TypeCategory.FLOWER -> "PelsaRix_Result"
                TypeCategory.SPACE -> "SpaceLanguage_Result"
            }
        }
        logScreenView(screenName = screenName)
    }

    override fun onContentReady() {
        if (Config.isEnabled("enable_trending_result")) {
            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed.
            resultViewModel.trendingThemesView.observe(viewLifecycleOwner) {
                trendingAdapter.value.submitList(it)
            }
        }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        if (Config.isEnabled("enable_trending_result")) {
            // A three-column grid. When the flag is off, the grid, its icon and its label are all
            // hidden.
            binding!!.rvTrending.layoutManager = GridLayoutManager(requireContext(), 3)
            binding!!.rvTrending.adapter = trendingAdapter.value
        } else {
            binding!!.rvTrending.isVisible = false
            binding!!.ivTrending.isVisible = false
            binding!!.tvTrending.isVisible = false
        }

        // The system back and the on-screen back button share one handler, so they log and
        // navigate the same way.
        onBackPressedAction {
            handleBackPress()
        }
        binding!!.btnBack.setOnClickListener {
            handleBackPress()
        }
        binding!!.tvTitle.text = getString(R.string.result)

        // With a null URI there is neither a preview nor a save.
        imageUri?.let { uri ->
            binding!!.ivPreview.setImageURI(uri.toUri())

            // Store the image as a new collection entry unless it is already saved
            if ((mode == "Create" || mode == "My Collection") && !isSavedCollection) {
                val collectionViewModel = resultViewModel
                // The id is the current time in milliseconds narrowed to Int, so it keeps only the
                // low 32 bits and can come out negative.
                val collection = CollectionCreate(System.currentTimeMillis().toInt(), uri)
                val collectionDao = collectionViewModel.repository.collectionDao
                // The insert runs on the io scheduler and is observed on the main thread. Both
                // callbacks are empty, so neither success nor failure changes the screen. The
                // subscription is registered with the view model through addTo.
                Completable.fromAction { collectionDao.insert(collection) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
                    .addTo(collectionViewModel)
                // Set right after subscribing, before the insert finishes, so the guard already
                // holds if the view is rebuilt while the insert is pending.
                requireArguments().putBoolean("isSetWallpaper", true)
            }
        }

        // If the preview has no drawable, the click does nothing.
        binding!!.btnSave.setOnClickListener {
            requireContext().saveFile(
                binding!!.ivPreview.drawable ?: return@setOnClickListener
            )
        }
        binding!!.btnShare.setOnClickListener(ActionClickListener(this, 12))
        binding!!.btnSetWallpaper.setOnClickListener(SecondaryClickListener(this, 10))
        showNativeAdOrFallback(
            activity = requireActivity(),
            nativeAdView = binding!!.nativeAdView,
            adFallbackIcon = binding!!.banner,
            nativeAd = "native_result",
            nativeAdFallback = "banner_result"
        )
        // "Detail" is checked first. Any other typeName, including null, falls to the space event,
        // so this path compares names directly instead of going through getByName as onResume
        // does.
        val eventName = when {
            mode == "Detail" -> "osv_detailed_1collection"
            typeName == TypeCategory.FLOWER.nameType -> "osv_result_create_flower"
            else -> "osv_result_space"
        }
        Analytics.logEvent(requireContext(), eventName)
    }

    private fun onTrendingClick(theme: TrendingTheme) {
        // Passes the chosen theme to the preview screen inside a bundle built from
        // TrendingPreviewFragmentArgs.
        navigateSafely(
            R.id.trendingPreviewFragment,
            TrendingPreviewFragmentArgs(theme).toBundle()
        )
    }

    fun handleBackPress() {
        // The click is logged before the detached check, so it is counted even when no navigation
        // follows.
        Analytics.logEvent(requireContext(), "click_back_result_flower")
        if (isDetached) {
            return
        }
        // A result opened from a trending preview always returns to it, whatever the mode.
        if (isFromTrending) {
            popBackStackTo(R.id.trendingPreviewFragment)
        } else {
            // Other back presses route by mode; a mode other than these three gets no
            // navigation.
            when (mode) {
                "My Collection", "Detail" -> {
                    popBackStackTo(R.id.collectionsFragment)
                }

                "Create" -> {
                    // The category and the "enable_list_v2" flag together pick one of four
                    // destinations. A null typeName takes the space branch.
                    val destId = if (typeName == TypeCategory.FLOWER.nameType) {
                        if (Config.isEnabled("enable_list_v2")) {
                            R.id.listCategoryPelsaRixFragmentV2

                        } else {
                            R.id.pelsaRixCategoryFragment
                        }
                    } else {
                        if (Config.isEnabled("enable_list_v2")) {
                            R.id.spaceLanguageCategoryV2Fragment

                        } else {
                            R.id.listCategorySpaceLanguageFragment
                        }
                    }
                    popBackStackTo(destId)
                }
            }
        }
    }

    /**
     * Wraps a fragment as a plain (TrendingTheme) -> Unit function. Being nested, it can call the
     * private onTrendingClick.
     */
    class TrendingClickHandler(private val fragment: ResultFlowerFragment) : (TrendingTheme) -> Unit {
        override fun invoke(theme: TrendingTheme) = fragment.onTrendingClick(theme)
    }
}
