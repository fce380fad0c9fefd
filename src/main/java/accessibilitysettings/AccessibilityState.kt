/*
 * Holds immutable UI state for the language and theme drop-downs and the restart dialogue; only
 * the progress bar has a default, hidden.
 */
package accessibilitysettings

import java.util.Locale
import app.datasource.UiState

data class AccessibilityState(
    val isRestartDialogueShown: Boolean,
    val selectedLanguageDropDownItem: Locale,
    val selectedThemeDropDownItem: Int,
    val isLanguageDropDownExpanded: Boolean,
    val isAppThemeDropDownExpanded: Boolean,
    /** Whether the screen shows its progress bar. */
    val progressBarState: Boolean = false
) : UiState
