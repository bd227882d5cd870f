/*
 * Shows the chosen image as a lock-screen-style preview, with the current time and date drawn over
 * it, and then moves on to the result screen. The photo URI, source screen and category come from
 * navigation arguments and are read lazily on first use. setupSystemBars fills in the views and
 * wires up the back handling and the apply button. The apply click goes through FragmentCallbacks
 * with the code 13. navigateToSetWallpaper forwards the same arguments in a
 * ResultFlowerFragmentArgs bundle.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.ui.FragmentCallbacks
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.analytics.logEvent
import com.pelsarix.drawing.letter.keyboard.R
import databinding.PreviewSetWallpaperBinding
import app.keyboard.onBackPressedAction
import app.keyboard.showNativeAdIfAllowed
import app.media.DebouncedClickListener
import app.ui2.BaseBindingFragment
import app.ui2.PreviewSetWallpaperFragmentArgs
import app.ui2.ResultFlowerFragmentArgs
import java.util.Calendar

class PreviewSetWallpaperFragment : BaseBindingFragment<PreviewSetWallpaperBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's own layoutInflater, not the inflater parameter, and stores the
        // result in binding. The code below reads binding with !!, so it needs this step to have
        // run first.
        val viewBinding = PreviewSetWallpaperBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        // The system back action and the on-screen back button both just pop the back stack.
        onBackPressedAction { findNavController().popBackStack() }
        binding!!.btnBack.setOnClickListener { findNavController().popBackStack() }
        showNativeAdIfAllowed(binding!!.nativeAdView, "native_preview")

        // One Calendar snapshot feeds both the time and the date, so the two always show the same
        // moment.
        val now = Calendar.getInstance()

        // Time: using string resource format
        val time = getString(
            R.string.app_time_format,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE)
        )
        // HOUR_OF_DAY runs from 0 to 23, so 2:05 PM passes 14 and 5 to the format resource.
        binding!!.timeText.text = time

        // Convert day and month to text
        val dayOfWeek = when (now.get(Calendar.DAY_OF_WEEK)) {
            // DAY_OF_WEEK uses Calendar's own constants, where SUNDAY is 1, so matching by
            // constant avoids mapping by position.
            Calendar.MONDAY -> getString(R.string.app_day_monday)
            Calendar.TUESDAY -> getString(R.string.app_day_tuesday)
            Calendar.WEDNESDAY -> getString(R.string.app_day_wednesday)
            Calendar.THURSDAY -> getString(R.string.app_day_thursday)
            Calendar.FRIDAY -> getString(R.string.app_day_friday)
            Calendar.SATURDAY -> getString(R.string.app_day_saturday)
            Calendar.SUNDAY -> getString(R.string.app_day_sunday)
            else -> getString(R.string.app_day_default)
        }

        val day = now.get(Calendar.DAY_OF_MONTH)

        // MONTH is zero-based, with JANUARY equal to 0, so matching by constant avoids an
        // off-by-one month name.
        val monthText = when (now.get(Calendar.MONTH)) {
            Calendar.JANUARY -> getString(R.string.app_month_january)
            Calendar.FEBRUARY -> getString(R.string.app_month_february)
            Calendar.MARCH -> getString(R.string.app_month_march)
            Calendar.APRIL -> getString(R.string.app_month_april)
            Calendar.MAY -> getString(R.string.app_month_may)
            Calendar.JUNE -> getString(R.string.app_month_june)
            Calendar.JULY -> getString(R.string.app_month_july)
            Calendar.AUGUST -> getString(R.string.app_month_august)
            Calendar.SEPTEMBER -> getString(R.string.app_month_september)
            Calendar.OCTOBER -> getString(R.string.app_month_october)
            Calendar.NOVEMBER -> getString(R.string.app_month_november)
            Calendar.DECEMBER -> getString(R.string.app_month_december)
            else -> getString(R.string.app_month_default)
        }

        // The arguments go in the order day name, day of month, month name, for example a Friday
        // name, 7 and a March name.
        val date = getString(R.string.app_date_format, dayOfWeek, day, monthText)
        binding!!.dateText.text = date
        // This is the first read of imageUri, which resolves the navigation args lazily.
        binding!!.wallpaperImage.setImageURI(Uri.parse(imageUri))
        binding!!.btnApplyWallpaper.setOnClickListener(DebouncedClickListener {
            FragmentCallbacks(this, 13).invoke(it)
        })
        requireContext().logEvent("osv_preview_wallpaper")
    }

    fun navigateToSetWallpaper() {
        // The constructor arguments are positional, so their order has to match
        // ResultFlowerFragmentArgs: source screen, URI, the literal true, category, then trending
        // flag.
        val bundle = ResultFlowerFragmentArgs(
            sourceScreen,
            imageUri,
            true,
            typeCategory,
            args.value.isTrending
        ).toBundle()
        // If the fragment is no longer attached, the method returns without navigating.
        val activity = activity ?: return
        try {
            // navigate throws IllegalArgumentException when the action is not valid from the
            // current destination, for example after navigation has already happened. The catch
            // prints the error instead of crashing.
            val navController = Navigation.findNavController(activity, R.id.fragmentContainer)
            navController.navigate(
                R.id.action_previewSetWallpaperFragment_to_resultFlowerFragment,
                bundle,
                navOptions {
                    anim {
                        enter = android.R.anim.slide_in_left
                        exit = android.R.anim.slide_out_right
                    }
                }
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    val args: Lazy<PreviewSetWallpaperFragmentArgs> = navArgs()
    /**
     * Each argument-backed property reads args once on first access and then keeps that value.
     */
    val imageUri: String by lazy { args.value.photo }
    private val sourceScreen: String by lazy { args.value.isFrom }
    private val typeCategory: String by lazy { args.value.typeCategory }
}
