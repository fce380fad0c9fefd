package contracts

import androidx.appcompat.app.AppCompatDelegate

/**
 * Sets the app's night mode for a stored theme name; an unknown name leaves the night mode
 * unchanged.
 */
class ThemeDelegateImpl : ThemeDelegate {
    override fun setTheme(theme: String) {
        val mode = when (theme) {
            "Dark Mode" -> AppCompatDelegate.MODE_NIGHT_YES
            "Light Mode" -> AppCompatDelegate.MODE_NIGHT_NO
            // Dark only while battery saver is on.
            "Adaptive" -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            "Device Settings" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> return
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
