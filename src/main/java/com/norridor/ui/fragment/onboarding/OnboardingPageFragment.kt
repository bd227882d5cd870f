/*
 * Builds its page from arguments alone, so the fragment can be re-created from its saved
 * arguments.
 */
package com.norridor.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norridor.data.model.OnboardingItem
import com.pelsarix.drawing.letter.keyboard.R

/** One content page of the onboarding module: the item's layout with its title and image. */
class OnboardingPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the item is absent; the module adapter always stores it under this key.
        val item = requireArguments().getParcelable<OnboardingItem>("onboardingItem")!!
        val view = inflater.inflate(item.layoutId, container, false)
        // Zero means unset and keeps the layout's own content; a set value needs tv_title or
        // iv_onboarding in that layout.
        if (item.title != 0) view.findViewById<TextView>(R.id.tv_title).setText(item.title)
        if (item.mediaUrl != 0) view.findViewById<ImageView>(R.id.iv_onboarding).setImageResource(item.mediaUrl)
        return view
    }
}
