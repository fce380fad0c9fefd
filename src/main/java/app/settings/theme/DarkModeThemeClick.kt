/*
 * Click handler that applies the dark mode option and saves its theme through the accessibility
 * view model.
 */
package app.settings.theme

import com.melbevan.weldevex.feature.settings.accessibility.model.ThemeSettings
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel

class DarkModeThemeClick(private val viewModel: AccessibilityViewModel) : Function0<Unit> {
    override operator fun invoke() {
        val themeSettings = ThemeSettings.DarkMode
        // The option's own click action runs before the theme is saved.
        themeSettings.onClick.invoke()
        viewModel.saveAppTheme(themeSettings.theme)
    }
}
