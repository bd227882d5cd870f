/*
 * Resolves the NavController from the nav host fragment placed in R.id.fragmentContainer of an
 * activity.
 */
package app.nav

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.drawing.letter.keyboard.R

/**
 * Finds the NavController of the activity's nav host (activity_main's fragmentContainer).
 */
object NavControllerProvider {
    /**
     * Both casts are unchecked, so an activity that is not a FragmentActivity, or a container
     * without a NavHostFragment, throws instead of returning.
     */
    fun find(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
}
