/*
 * Navigation arguments that carry one parcelable OnboardingConfig, written to and read from a
 * bundle under the same key.
 */
package y8

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** The onboarding module's entry arguments: the config under "onboardingConfig". */
class OBArgs(val config: OnboardingConfig) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("onboardingConfig", config) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OBArgs =
            OBArgs(requireNotNull(bundle.getParcelable<OnboardingConfig>("onboardingConfig")) { "Argument \"onboardingConfig\" is missing" })
    }
}
