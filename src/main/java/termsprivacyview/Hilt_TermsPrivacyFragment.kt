package termsprivacyview

import android.content.Context
import com.melbevan.weldevex.feature.settings.terms.privacy.view.TermsPrivacyFragment
import navargs.NavArgsProvider
import settingsview.BaseSettingsFragment

/** The terms and privacy screen's base: its navigation-argument provider is set when it is first attached. */
abstract class Hilt_TermsPrivacyFragment : BaseSettingsFragment() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as TermsPrivacyFragment).navArgsProvider = NavArgsProvider()
        }
    }
}
