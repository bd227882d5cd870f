/*
 * Shows a keyboard preview for the category passed in navigation arguments and lets the user pick
 * the keyboard language. setupSystemBars does the one-time wiring: back handling, the title, the
 * hidden language list, the change-language button, the banner and an entry analytics event. It
 * also selects English first. Choosing a language writes it to the shared view model's
 * selectedLanguage and saves an unlock reward keyed by category name and country code. It then
 * resubmits the list with one item marked. The observers set up in onContentReady redraw the
 * keyboard and its background, so selection only changes view-model state and the observers update
 * the screen.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import app.binding.PreviewKeyboardBinding
import app.adapter.LanguageFlagAdapter
import app.ui2.BaseBindingFragment
import app.ui2.FragmentCallback
import app.click.ViewClickDispatcher
import app.ui2.PreviewKeyboardArgs
import app.customize.FlowerCustomizeViewModel
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.keyboard.popBackStackTo
import app.keyboard.submitList
import ads.preload.interstitial.AdManager
import app.analytics.Analytics
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewKeyboardFragment :
    BaseBindingFragment<PreviewKeyboardBinding>() {

    @JvmField val viewModel: Lazy<FlowerCustomizeViewModel> = viewModel()
    val args = navArgs<PreviewKeyboardArgs>()
    /**
     * Read lazily because navigation arguments are read on first use. Every title, analytics and
     * reward call goes through this value.
     */
    val categoryLanguage: CategoryLanguage by lazy { args.value.category }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is a nullable base-class field. Every later access uses !!, so the setup and
        // observer code must only run while this view exists.
        binding = PreviewKeyboardBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        onBackPressedAction {
            onBackClick()
        }

        binding!!.btnBack.setOnClickListener {
            onBackClick()
        }

        // A category whose name equals this string resource gets the love_message title instead.
        // Every other category shows its own name.
        binding!!.tvTitle.text = if (categoryLanguage.nameCategory == getString(R.string.text_prom_gift_ngay_123)) {
            getString(R.string.love_message)
        } else {
            categoryLanguage.nameCategory
        }

        binding!!.rvLanguageKeyboard.adapter = adapter
        binding!!.rvLanguageKeyboard.layoutManager = LinearLayoutManager(requireContext())
        // English starts selected, so each run of setup also saves an unlock reward for English
        // with this category.
        selectLanguage(Language.english)

        binding!!.btnChangeLanguage.setOnClickListener {
            Analytics.logEvent(
                requireContext(),
                "click_change_keyboard_preview",
                mapOf("space_name" to categoryLanguage.nameCategory)
            )
            // The language list stays hidden until this tap. Picking a language hides it again.
            binding!!.rvLanguageKeyboard.visibility = View.VISIBLE
        }
        binding!!.layoutNext.setOnClickListener(ViewClickDispatcher(this, 13))

        val activity = requireActivity()
        // Banner manager is a lazily created singleton
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!.showBanner(activity, binding!!.banner, "banner_custom", null)
        Analytics.logEvent(
            requireContext(),
            if (categoryLanguage.type == TypeCategory.FLOWER.nameType) {
                "osv_preview_keyboard"
            } else {
                "osv_preview_space_keyboard"
            },
            mapOf("space_name" to categoryLanguage.nameCategory)
        )
    }

    fun goBack() = onBackClick()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun currentCategory() = categoryLanguage

    fun onBackClick() {
        popBackStackTo(null)

        // FLOWER categories log the keyboard back event. Any other type logs the space event.
        if (categoryLanguage.type == TypeCategory.FLOWER.nameType) {
            Analytics.logEvent(
                requireContext(),
                "click_back_preview_keyboard",
                mapOf("space_name" to categoryLanguage.nameCategory)
            )
        } else {
            Analytics.logEvent(
                requireContext(),
                "click_back_preview_space",
                mapOf("space_name" to categoryLanguage.nameCategory)
            )
        }
    }

    private val adapter: LanguageFlagAdapter by lazy {
        // The adapter calls onLanguageKeyboardClick directly. KeyboardItemClick wraps the same
        // call as a function object.
        LanguageFlagAdapter(::onLanguageKeyboardClick)
    }

    inner class KeyboardItemClick : (Language) -> Unit {
        override fun invoke(language: Language) = onLanguageKeyboardClick(language)
    }

    private fun onLanguageKeyboardClick(language: Language) {
        Analytics.logEvent(
            requireContext(),
            when (language.countryCode) {
                "de" -> "click_deutsch_keyboard"
                "pt" -> "click_portuguese_keyboard"
                "ro" -> "click_romania_keyboard"
                "vi" -> "click_vietnamese_keyboard"
                else -> "unknown"
            },
        )
        binding!!.rvLanguageKeyboard.visibility = View.GONE
        selectLanguage(language)
    }

    fun selectLanguage(language: Language) {
        viewModel.value.selectedLanguage.value = language
        viewModel.value.saveUnlockReward(UnlockReward(categoryLanguage.nameCategory, language.countryCode))
        // The full list is rebuilt on each selection, and each item is copied with isSelected set
        // only where its id matches. For example, picking id 3 after id 1 marks item 3 and clears
        // item 1.
        adapter.submitList(Language.getListLanguageKeyboard(-1).map {
            if (it.id == language.id) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        logScreenView(
            when (TypeCategory.getByName(categoryLanguage.type)) {
                TypeCategory.FLOWER -> "PelsaRix_ChooseLang"
                TypeCategory.SPACE -> "SpaceLanguage_ChooseLang"
            }
        )
    }

    override fun onContentReady() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and the binding!!
        // calls do not outlive it. LiveData gives a new observer its latest value, so a language
        // set earlier is still rendered.
        viewModel.value.selectedLanguage.observe(viewLifecycleOwner) {
            requireContext().submitList(binding!!.layoutKeyboard, it, R.layout.sample_view_layout_keyboard, emptyList())
            FragmentCallback(this, 6)(it)
        }
        viewModel.value.keyboardPreview.observe(viewLifecycleOwner) {
            requireContext().submitList(binding!!.ivBackground, it, R.layout.sample_view_skin_keyboard, emptyList())
        }
    }

}
