package contracts

/**
 * Applies an app theme chosen by its stored name.
 */
interface ThemeDelegate {
    fun setTheme(theme: String)
}
