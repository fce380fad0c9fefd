package termsprivacyview

import com.melbevan.weldevex.feature.settings.terms.privacy.view.TermsPrivacyFragment
import navargs.NavArgsProvider
import settingsview.BaseSettingsFragment

/** The terms and privacy screen's base: its navigation-argument provider is set when it is first attached. */
abstract class Hilt_TermsPrivacyFragment : BaseSettingsFragment() {

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as TermsPrivacyFragment).navArgsProvider = NavArgsProvider()
    }
}
