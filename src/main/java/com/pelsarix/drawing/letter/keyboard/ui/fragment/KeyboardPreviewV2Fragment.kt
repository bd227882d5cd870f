/*
 * Shows a two-column grid of keyboard previews for the category passed in the navigation
 * arguments, lets the user pick a keyboard language, and then opens the editor. The category from
 * the args is handed to a Koin view model as a parameter. Tapping a preview writes the matching
 * language into that view model's language LiveData, and the try button reads it back when it
 * builds the editor's arguments. The layout is bound by hand in onCreateView, and the later
 * binding!! reads depend on that binding. The back and try actions log analytics events that
 * differ for the flower category type, then show an interstitial before navigating.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory

import app.adapter.KeyboardPreviewAdapter
import app.ui2.BaseBindingFragment
import app.ui2.KeyboardPreviewArgs
import app.ui2.CreatePelsaRixFragmentArgs
import app.keyboard.navigateSafely
import databinding.KeyboardPreviewV2Binding
import app.keyboard.logEventWithParams
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.keyboard.showNativeAdOrFallback
import app.media.DebouncedClickListener
import app.customize.CategoryLanguageViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KeyboardPreviewV2Fragment : BaseBindingFragment<KeyboardPreviewV2Binding>() {
    val args = navArgs<KeyboardPreviewArgs>()
    /**
     * Read lazily so the args are first touched when the category is needed, not when the fragment
     * is constructed.
     */
    val category: CategoryLanguage by lazy {
        args.value.category
    }

    /**
     * Resolved on first access, with the category as its Koin parameter, so reading it also reads
     * the navigation args.
     */
    private val keyboardViewModel by viewModel<CategoryLanguageViewModel> {
        parametersOf(category)
    }

    /**
     * The adapter is created once, and that one instance is both set on the RecyclerView and fed
     * by the previews observer.
     */
    val previewAdapter: Lazy<KeyboardPreviewAdapter> = lazy {
        KeyboardPreviewAdapter(this::onPreviewClick)
    }

    /**
     * Stores the chosen language in the view model, where the try button picks it up as the
     * country code sent to the editor.
     */
    private fun onPreviewClick(preview: KeyboardPreview) {
        val language = Language.getKeyboardLanguageByCode(preview.countryCode)
        keyboardViewModel.language.value = language
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and not attached, because the fragment machinery adds the
        // returned root to the container itself.
        val view = layoutInflater.inflate(R.layout.fragment_keyboard_preview_v2, null, false)
        // Every required view has to be present; the first missing one is reported by its id
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
        if (banner != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btnBack)
            if (btnBack != null) {
                missingId = R.id.btnTryKeyboard
                val btnTryKeyboard = ViewBindings.findChildViewById<TextView>(view, R.id.btnTryKeyboard)
                if (btnTryKeyboard != null) {
                    missingId = R.id.customToolbar
                    // The toolbar and title are only checked for presence; the binding constructor
                    // takes no argument for them.
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.customToolbar) != null) {
                        missingId = R.id.nativeAdView
                        val nativeAdView = ViewBindings.findChildViewById<NativeAdView>(view, R.id.nativeAdView)
                        if (nativeAdView != null) {
                            missingId = R.id.rvPreview
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvPreview)
                            if (recyclerView != null) {
                                missingId = R.id.toolbar
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar)
                                if (frameLayout != null) {
                                    missingId = R.id.tvTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                                        // Assumes the layout's root is a ConstraintLayout; any
                                        // other root type makes this cast throw.
                                        val root = view as ConstraintLayout
                                        binding = KeyboardPreviewV2Binding(
                                            root,
                                            banner,
                                            btnBack,
                                            btnTryKeyboard,
                                            nativeAdView,
                                            recyclerView,
                                            frameLayout,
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
        // getResourceName returns the qualified form, such as package:id/rvPreview, which makes
        // the message easy to trace.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onResume() {
        super.onResume()
        // The when is used as a value with no else branch, so every TypeCategory value needs its
        // own branch here.
        val eventName = when (TypeCategory.getByName(category.type)) {
            TypeCategory.FLOWER -> "PelsaRix_ChooseLang"
            TypeCategory.SPACE -> "SpaceLanguage_ChooseLang"
        }
        logScreenView(eventName)
    }

    override fun onContentReady() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // lists are never submitted to a torn-down view.
        keyboardViewModel.previewsView
            .observe(viewLifecycleOwner) { previews ->
                previewAdapter.value.submitList(previews)
            }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        onBackPressedAction { handleBackPress() }

        // Two columns, so previews are laid out in pairs across each row.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.setAdapter(previewAdapter.value)
        // Both buttons share one handler that branches on the clicked view's id.
        binding!!.btnBack.setOnClickListener(DebouncedClickListener(::onClickListener))
        binding!!.btnTryKeyboard.setOnClickListener(DebouncedClickListener(::onClickListener))

        // Load native ad
        showNativeAdOrFallback(
            requireActivity(),
            binding!!.nativeAdView,
            binding!!.banner,
            "native_key_board",
            "banner_custom",
        )

        // This compares the raw type string, so any type not equal to the flower name takes the
        // space branch, which also sends the category name.
        if (category.type == TypeCategory.FLOWER.nameType) {
            logEventWithParams("osv_preview_keyboard", null)
        } else {
            logEventWithParams("osv_preview_space_keyboard", hashMapOf("space_name" to category.nameCategory))
        }
    }

    private fun onClickListener(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                handleBackPress()
            }

            R.id.btnTryKeyboard -> {
                if (category.type == TypeCategory.FLOWER.nameType) {
                    logEventWithParams("click_try_keyboard", null)
                } else {
                    logEventWithParams("click_try_keyboard_space", hashMapOf("space_name" to category.nameCategory))
                }

                // A null code name is sent as an empty string, which opens the editor as "List Category".
                val codeName = args.value.themeBackground ?: ""
                // If no preview has been tapped, language is still null and the English country
                // code is sent.
                val countryCode = keyboardViewModel.language.value?.countryCode ?: Language.english.countryCode
                showInterstitialThen("full_custom") {
                    // The source label depends only on codeName: for example, a themeBackground of
                    // "rose" gives "Trending", and an empty string from the args gives "List
                    // Category", just as null does.
                    navigateSafely(R.id.createPelsaRixFragment, CreatePelsaRixFragmentArgs(if (codeName.isEmpty()) "List Category" else "Trending", countryCode, category, codeName).toBundle())
                }
            }
        }
    }

    /**
     * Used by both the toolbar back button and the system back action, so both log the same event
     * and show the same interstitial.
     */
    private fun handleBackPress() {
        if (category.type == TypeCategory.FLOWER.nameType) {
            logEventWithParams("click_back_preview_keyboard", null)
        } else {
            logEventWithParams("click_back_preview_space", hashMapOf("space_name" to category.nameCategory))
        }

        // navigateUp runs only inside the callback that is passed to the interstitial helper.
        showInterstitialThen("full_back_category") {
            findNavController().navigateUp()
        }
    }

    /**
     * Wraps a fragment as a (KeyboardPreview) -> Unit, so it fits wherever the adapter's click
     * callback type is expected. Because it is nested in the fragment, it can call the private
     * onPreviewClick.
     */
    class PreviewClickHandler(private val fragment: KeyboardPreviewV2Fragment) : (KeyboardPreview) -> Unit {
        override fun invoke(preview: KeyboardPreview) = fragment.onPreviewClick(preview)
    }
}
