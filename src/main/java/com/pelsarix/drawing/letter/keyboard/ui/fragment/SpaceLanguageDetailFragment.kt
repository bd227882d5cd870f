/*
 * Shows a space category's details from its fragment arguments and hands the category on when the
 * button is tapped. onCreateView inflates the layout and wraps it in a lambda ViewBinding whose
 * root is that view, and onContentReady then finds each view by id.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import actions.DeferredAction
import app.ui2.BaseBindingFragment
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

/**
 * A space category picked in the space list v2, handed over under "categoryLanguage": its name,
 * picture and description; its button opens the category's keyboard preview.
 */
class SpaceLanguageDetailFragment : BaseBindingFragment<ViewBinding>() {
    /**
     * Read from the arguments on every access; a missing argument throws through !!.
     */
    val categoryLanguage: CategoryLanguage get() = requireArguments().getParcelable("categoryLanguage")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_space_language_detail, container, false)
        binding = ViewBinding { view }
        return view
    }

    override fun onContentReady() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = categoryLanguage.nameCategory
        requireView().findViewById<TextView>(R.id.tvDescription).text = categoryLanguage.desCategory
        val cover = requireView().findViewById<ImageView>(R.id.ivCover)
        cover.loadRemoteImage(categoryLanguage.imageCategoryV2)
        // DeferredAction gets this fragment and the category; running onContentReady again
        // replaces the earlier listener.
        requireView().findViewById<View>(R.id.btnTryKeyboard).setOnClickListener { DeferredAction(28, this, categoryLanguage).run() }
    }
}
