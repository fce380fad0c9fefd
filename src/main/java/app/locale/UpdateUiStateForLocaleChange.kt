package app.locale

import accessibilitysettings.AccessibilityState
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import java.util.Locale

/**
 * The accessibility screen's state after the app language changed to locale: locale becomes the
 * selected language and the other fields are kept.
 */
class UpdateUiStateForLocaleChange(
    private val caseIndex: Int,
    private val viewModel: AccessibilityViewModel,
    private val locale: Locale,
) : (AccessibilityState) -> AccessibilityState {
    override fun invoke(state: AccessibilityState): AccessibilityState =
        state.copy(selectedLanguageDropDownItem = locale)
}
