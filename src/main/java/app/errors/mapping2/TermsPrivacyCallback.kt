package app.errors.mapping2

import app.terms.mapping.NavigateEvent
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel

/**
 * Callback handler for Terms and Privacy screen actions.
 *
 * For [ON_CTA_BUTTON_CLICK] it navigates through [NavigationHelper] when compose navigation
 * is enabled and then emits [NavigateEvent]; any other action only navigates through
 * [NavigationHelper].
 *
 * @property viewModel Terms and Privacy ViewModel to handle callbacks
 * @property action Type of callback action to execute
 */
internal class TermsPrivacyCallback(
    private val viewModel: TermsPrivacyViewModel,
    private val action: Int
) : () -> Unit {
    companion object {
        const val ON_CTA_BUTTON_CLICK: Int = 0
        const val ON_CLICK_NAVIGATE: Int = 1
    }

    override fun invoke() {
        // Any action value other than ON_CTA_BUTTON_CLICK behaves as ON_CLICK_NAVIGATE.
        when (action) {
            ON_CTA_BUTTON_CLICK -> {
                // The CTA reuses the ON_CLICK_NAVIGATE path instead of calling NavigationHelper
                // directly.
                val navigation = TermsPrivacyCallback(viewModel, ON_CLICK_NAVIGATE)
                if (viewModel.configProvider.isComposeNavigationEnabled()) {
                    navigation()
                }
                // NavigateEvent is emitted whether or not the compose navigation above ran.
                viewModel._event.setValue(NavigateEvent)
            }

            else -> NavigationHelper.navigateBack(viewModel.appNavigator)
        }
    }
}
