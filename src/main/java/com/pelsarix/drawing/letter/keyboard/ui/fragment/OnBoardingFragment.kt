package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import adapter.OnBoardingAdapter
import app.keyboard.isAdAllowed
import ads.showNative
import app.ui2.BaseBindingFragment
import base.PageTracker
import data.DaoCallable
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

class OnBoardingFragment : BaseBindingFragment<OnBoardingBinding>() {

    /**
     * Scoped to the host activity, so this view model and its screen list outlive the fragment's
     * view. The settings view model below is scoped to this fragment only.
     */
    private val viewModel: OnBoardingViewModel by activityViewModel()
    private val secondaryViewModel: SettingsViewModel by viewModel()
    private var adapter2: OnBoardingAdapter? = null
    private val items: MutableList<Any> = mutableListOf()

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
        val dao = settings.repository.dao
        Single.fromCallable(DaoCallable(dao))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
            .addTo(settings)

        if (isAdAllowed("native_onboard1")) {
            showNative(
                binding!!.nativeAd,
                "native_onboard1"
            )
        } else {
            // GONE, not INVISIBLE, so the ad slot takes no layout space when the placement is not
            // allowed.
            binding!!.nativeAd.visibility = View.GONE
        }

        logScreenView("FTU_Ob1")

        binding!!.vpOnboarding.registerOnPageChangeCallback(
            PageChangeListener(
                PageTracker(),
                { },
                { }
            )
        )

        binding!!.nextButton.setOnClickListener { }

        binding!!.skipButton.setOnClickListener { }

        binding!!.actionButton.setOnClickListener { }
    }

    override fun onContentReady() {
        // Repeated equal emissions are skipped, and the observer stops when the fragment's view is
        // destroyed.
        viewModel.onBoardingScreens.distinctUntilChanged().observe(viewLifecycleOwner) { data ->
            items.addAll(data)
            adapter2 = OnBoardingAdapter(items)
            binding!!.vpOnboarding.adapter = adapter2
        }
    }
}
