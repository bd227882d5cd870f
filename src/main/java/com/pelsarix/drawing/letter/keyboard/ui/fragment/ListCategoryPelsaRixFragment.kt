/*
 * Shows a single-column list of language categories loaded off the main thread, with a banner ad
 * above them. onCreateView builds the binding by checking each required child view.
 * setupSystemBars then wires back handling, starts the background load, configures the list, the
 * action view and the banner, and logs an analytics event. onContentReady observes the view
 * model's categoryListView, which the load's forwarder feeds. Tapping a category shows an
 * interstitial keyed "full_category", runs a callback with that category and logs the category's
 * own tracking event.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import androidx.viewbinding.ViewBindings

import app.adapter.ClickHandler2
import app.adapter.LanguageCategoryAdapter
import ads.preload.interstitial.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseBindingFragment
import app.ui2.CallbackRunnable
import app.click.ViewClickDispatcher
import app.click.ViewClickRouter
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import app.binding.FragmentListCategoryBinding
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.net.DispatchTask
import java.util.concurrent.Callable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content.ThemeListLoader as CategoryLoader
import app.analytics.Analytics
import app.rx.addTo
import app.customize.CategoryListForwarder
import app.customize.FlowerCustomizeViewModel
import app.customize.CategoryListErrorLogger

class ListCategoryPelsaRixFragment : BaseBindingFragment<FragmentListCategoryBinding>() {

    /**
     * Built lazily on first use in setupSystemBars, with onCategoryPelsaRixClick as the row click
     * callback.
     */
    val categoryAdapter: LanguageCategoryAdapter by lazy {
        LanguageCategoryAdapter(this::onCategoryPelsaRixClick)
    }
    /**
     * Provided by Koin's viewModel delegate, so the instance belongs to this fragment's view model
     * scope.
     */
    private val viewModel: FlowerCustomizeViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_list_category, null, false)
        // id always holds the view being looked up, so a failed lookup reports the first missing
        // view by name.
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (banner != null) {
            id = R.id.barrier
            // barrier, btnCreate, guideline, layoutTop, nativeAdView, tvSubTitle and tvType are
            // only checked for presence; none of them goes into the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                id = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
                if (btnBack != null) {
                    id = R.id.btnCreate
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.btnFreestyle
                        // The view with id btnFreestyle becomes the binding's layoutAction, just
                        // as recyclerFlower becomes its recyclerView.
                        val layoutAction = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (layoutAction != null) {
                            id = R.id.guideline
                            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                                id = R.id.layoutTop
                                if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                    id = R.id.nativeAdView
                                    if (ViewBindings.findChildViewById<NativeAdView>(view, id) != null) {
                                        id = R.id.recyclerFlower
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (recyclerView != null) {
                                            id = R.id.toolbar
                                            val layoutToolbar = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                            if (layoutToolbar != null) {
                                                id = R.id.tvTitle
                                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvTitle != null) {
                                                    id = R.id.tvSubTitle
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = R.id.tvType
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            val root = view as ConstraintLayout
                                                            binding = FragmentListCategoryBinding(
                                                                root, banner, btnBack, layoutAction,
                                                                recyclerView, layoutToolbar, tvTitle
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvType is missing, id is R.id.tvType and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen logs another screen view.
        logScreenView("PelsaRix_ListCats")
    }

    override fun onContentReady() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.categoryListView.observe(viewLifecycleOwner, ClickHandler2(this, 9)::invoke)
    }

    /**
     * The load chain runs CategoryLoader(0) on the io scheduler and delivers the list on the main
     * thread to CategoryListForwarder. Errors go to CategoryListErrorLogger, so RxJava does not
     * raise OnErrorNotImplementedException. The subscription is registered with the view model
     * through addTo, and each call of this method subscribes and starts a new load.
     */
    override fun setupSystemBars() {
        super.setupSystemBars()

        this.onBackPressedAction(DispatchTask(this, 23))
        binding!!.btnBack.setOnClickListener(ViewClickDispatcher(this, 10))
        binding!!.tvTitle.text = getString(R.string.title_flower_language)

        // Load the categories in the background and hand the result to the view model
        Single.fromCallable(CategoryLoader(0) as Callable<List<CategoryLanguage>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoryListForwarder(viewModel), CategoryListErrorLogger())
            .addTo(viewModel)


        binding!!.recyclerView.adapter = categoryAdapter
        val layoutManager =
            GridLayoutManager(requireContext(), 1)
        binding!!.recyclerView.run {
            this.layoutManager = layoutManager
            this.adapter = categoryAdapter
            // DefaultItemAnimator animates rows that are added, removed or changed when the
            // adapter reports updates.
            this.itemAnimator = DefaultItemAnimator()
        }


        binding!!.layoutAction.setOnClickListener(ViewClickRouter(this, 13))

        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while it is attached.
        val activity = requireActivity()
        val banner = binding!!.banner
        // The shared AdManager is created from the activity if no instance exists yet, then loads
        // the "banner_category" banner into the banner container.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!.loadBanner(activity, banner, "banner_category", null)
        Analytics.logEvent(requireContext(), "osv_flower_language")
    }


    /**
     * The tracking event is logged right after showInterstitialThen returns, with the category's
     * tracking string as the event name.
     */
    private fun onCategoryPelsaRixClick(categoryCustomize: CategoryLanguage) {
        showInterstitialThen("full_category", CallbackRunnable(1, this, categoryCustomize))
        Analytics.logEvent(requireContext(), categoryCustomize.tracking)
    }

    /**
     * Adapts a fragment into a (CategoryLanguage) -> Unit function. As a nested class, it can
     * forward to the private onCategoryPelsaRixClick.
     */
    class OnCategoryClick(private val fragment: ListCategoryPelsaRixFragment) : (CategoryLanguage) -> Unit {
        override fun invoke(category: CategoryLanguage) = fragment.onCategoryPelsaRixClick(category)
    }
}
