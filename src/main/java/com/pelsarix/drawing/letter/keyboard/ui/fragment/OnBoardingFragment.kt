/*
 * Runs the onboarding pager screen. setupSystemBars sets up the back action, a native ad slot, a
 * screen-view log, a page-change callback and three button listeners, and onContentReady fills the
 * pager from the activity-scoped view model's screen list. The items list is the shared state: the
 * observer refills it, and each new adapter is built on it. Both hooks dereference binding with
 * !!, so they rely on onCreateView having set it first.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import adapter.OnboardingPagerAdapter
import app.keyboard.isAdAllowed
import app.keyboard.showNativeAdIfAllowed
import app.ui2.BaseBindingFragment
import app.ui2.OnBoardingInvoker
import data.StoreReadTask
import databinding.OnBoardingBinding
import app.rx.addTo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.keyboard.PageChangeListener
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.customize.OnBoardingViewModel
import app.customize.SettingsViewModel
import app.click.ActionClickListener
import app.click.SecondaryClickListener
import app.click.ViewClickRouter
import app.ui.FragmentCallbacks
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen

class OnBoardingFragment : BaseBindingFragment<OnBoardingBinding>() {

    val viewModel = activityViewModel<OnBoardingViewModel>()
    /**
     * Scoped to this fragment, unlike viewModel, and it also holds the disposable added below.
     */
    private val secondaryViewModel: SettingsViewModel by viewModel()
    var onboardingPagerAdapter: OnboardingPagerAdapter? = null
    val items: MutableList<OnBoardingScreen> = mutableListOf()

    companion object {
        const val START_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnBoardingBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        onBackPressedAction { }

        // Runs the data source query off the main thread; the disposable is tied to the view model
        val settings = secondaryViewModel
        val dao = settings.repository.localDataSource.preferences
        Single.fromCallable(StoreReadTask(dao))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
            .addTo(settings)

        // One placement key both gates and fills the ad. When the ad is not allowed, GONE removes
        // the slot from the layout instead of leaving empty space.
        if (isAdAllowed("native_onboard1")) {
            showNativeAdIfAllowed(
                binding!!.nativeAd,
                "native_onboard1"
            )
        } else {
            binding!!.nativeAd.visibility = View.GONE
        }

        logScreenView("FTU_Ob1")

        binding!!.vpOnboarding.registerOnPageChangeCallback(
            PageChangeListener(
                OnBoardingInvoker(),
                { },
                FragmentCallbacks(this, 12)
            )
        )

        binding!!.btnNext.setOnClickListener(SecondaryClickListener(this, 8))

        binding!!.skipButton.setOnClickListener(ViewClickRouter(this, 15))

        binding!!.btnGetStarted.setOnClickListener(ActionClickListener(this, 10))
    }

    override fun onContentReady() {
        // distinctUntilChanged skips an emission equal to the previous one, so an unchanged list
        // does not rebuild the adapter. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.value.onBoardingScreens.distinctUntilChanged().observe(viewLifecycleOwner) { data ->
            // The fragment outlives its view, so a view built again starts from the delivered list.
            items.clear()
            items.addAll(data)
            // A new adapter is made on each delivery, always over the same items list instance.
            onboardingPagerAdapter = OnboardingPagerAdapter(requireActivity(), items)
            binding!!.vpOnboarding.adapter = onboardingPagerAdapter
        }
    }
}
