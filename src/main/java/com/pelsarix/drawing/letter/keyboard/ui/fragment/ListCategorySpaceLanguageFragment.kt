/*
 * Shows a list of space-language categories in a screen with back navigation and a banner ad.
 * onCreateView builds the binding by hand from the inflated layout, and setupSystemBars then uses
 * that binding to wire up back handling, the title, data loading, the RecyclerView and the banner.
 * Categories are read from a repository on an IO thread and stored in the view model's languages
 * value, which onContentReady observes to fill the adapter. Tapping a category logs an event, goes
 * through an interstitial step, then runs a DispatchRunnable with the chosen category.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.adapter.LanguageDescriptionAdapter
import ads.preload.interstitial.AdManager
import app.analytics.logEvent
import app.content.CategoryLanguageRepository
import org.koin.android.ext.android.get
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.BaseBindingFragment
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import app.config.Config
import app.binding.FragmentCategoryBinding
import app.keyboard.logScreenView
import app.dispatch.DispatchRunnable
import app.keyboard.onBackPressedAction
import app.keyboard.popBackStackTo
import app.keyboard.showInterstitialThen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rx.addTo
import app.customize.CustomizeViewModel

class ListCategorySpaceLanguageFragment : BaseBindingFragment<FragmentCategoryBinding>() {

    /**
     * Created on first access; the adapter gets a bound reference to onCategorySpaceLanguageClick,
     * so each row tap reaches that method with its CategoryLanguage.
     */
    val categoryAdapter by lazy {
        LanguageDescriptionAdapter(this@ListCategorySpaceLanguageFragment::onCategorySpaceLanguageClick)
    }

    private val viewModel: CustomizeViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_list_category_space, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
        if (banner != null) {
            missingId = R.id.btnBack
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btnBack)
            if (backButton != null) {
                missingId = R.id.layoutTop
                // The Toolbar must exist for the binding to be built, but it is only checked and
                // is not passed into FragmentCategoryBinding.
                if (ViewBindings.findChildViewById<Toolbar>(view, R.id.layoutTop) != null) {
                    missingId = R.id.recyclerSpace
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerSpace)
                    if (recyclerView != null) {
                        missingId = R.id.toolbar
                        val titleLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar)
                        if (titleLayout != null) {
                            missingId = R.id.tvTitle
                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (titleText != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = FragmentCategoryBinding(
                                    root,
                                    banner,
                                    backButton,
                                    recyclerView,
                                    titleLayout,
                                    titleText
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if recyclerSpace is absent,
        // missingId was last set to R.id.recyclerSpace, and that resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    override fun onResume() {
        super.onResume()
        logScreenView("SpaceLanguage_ListCats")
    }

    override fun onContentReady() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each new list
        // value replaces the adapter contents through submitList.
        viewModel.languages.observe(viewLifecycleOwner) { languages ->
            categoryAdapter.submitList(languages)
        }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()

        // System back and the back button both call navigateHome, so they lead to the same
        // destination.
        onBackPressedAction { navigateHome() }

        // The non-null assertions rely on onCreateView having set binding before this method runs.
        binding!!.backButton.setOnClickListener {
            navigateHome()
        }

        binding!!.titleText.text = getString(R.string.title_space_keyboard)

        // Loads the categories off the main thread and publishes them to the view model
        val categoryViewModel = viewModel
        val dataSource = get<CategoryLanguageRepository>()
        // On success the list becomes the languages value observed in onContentReady. On failure
        // only the stack trace is printed, and the adapter keeps whatever it already showed. The
        // subscription is registered with the view model through addTo.
        Single.fromCallable { dataSource.getCategoryLanguages() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categoryViewModel.languages.value = it }, { it.printStackTrace() })
            .addTo(categoryViewModel)

        binding!!.recyclerView.run {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }


        // Ads
        val hostActivity = requireActivity()
        val banner = binding!!.banner
        // The shared AdManager is created from this activity only when none exists yet; later
        // calls reuse it while instance stays non-null.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(hostActivity)
        }
        AdManager.instance!!.showBanner(hostActivity, banner, "banner_category", null)
        requireContext().logEvent(EVENT_LIST_SPACE_LANGUAGE)
    }

    private fun onCategorySpaceLanguageClick(language: CategoryLanguage) {
        requireContext().logEvent(
            "click_detailed_space",
            mapOf("space_name" to language.nameCategory),
        )

        // The dispatch runs inside the callback given to showInterstitialThen for the
        // "full_category" placement, so it happens only once that step invokes the callback.
        showInterstitialThen("full_category") {
            DispatchRunnable(27, this, language).run()
        }
    }

    fun navigateHome() {
        // The flag is read at call time: when enable_home_v2 is enabled this pops to
        // homeFragmentV2, otherwise to homeFragment.
        popBackStackTo(if (Config.isEnabled("enable_home_v2")) R.id.homeFragmentV2 else R.id.homeFragment)
    }

    /**
     * goBack and onBackClick both delegate to navigateHome and behave identically to it.
     */
    fun goBack() = navigateHome()

    fun onBackClick() = navigateHome()

    companion object {
        const val EVENT_LIST_SPACE_LANGUAGE = "osv_list_space_language"
        const val defaultIndex = 0
    }

    /**
     * A function object that forwards a category to the private click handler. Because it is
     * nested, it can reach that private method wherever a (CategoryLanguage) -> Unit is expected.
     */
    class CategoryClickHandler(private val fragment: ListCategorySpaceLanguageFragment) : (CategoryLanguage) -> Unit {
        override fun invoke(category: CategoryLanguage) = fragment.onCategorySpaceLanguageClick(category)
    }
}
