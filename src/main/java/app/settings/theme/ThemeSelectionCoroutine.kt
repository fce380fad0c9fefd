/*
 * Resets the theme dropdown selection, then turns off the progress bar in state.
 */
package app.settings.theme

import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel

private suspend fun AccessibilityViewModel.ThemeSelectionCoroutine() {
    this.setAppThemeDropDownSelection()
    this.setState { copy(progressBarState = false) }
}
