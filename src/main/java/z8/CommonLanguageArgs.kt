/*
 * Reads the parcelable OnboardingConfig from a bundle and fails with IllegalArgumentException when
 * the key is absent. It has no toBundle, so it only reads.
 */
package z8

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** The language step's arguments: the onboarding config under "onboardingConfig". */
class CommonLanguageArgs(val config: OnboardingConfig) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonLanguageArgs =
            CommonLanguageArgs(requireNotNull(bundle.getParcelable<OnboardingConfig>("onboardingConfig")) { "Argument \"onboardingConfig\" is missing" })
    }
}
