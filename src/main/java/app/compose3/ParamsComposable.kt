/*
 * Captures three texts, an enabled flag and a change callback so that showErrorMessage can be
 * passed around as a no-argument composable.
 */
package app.compose3

import androidx.compose.runtime.Composable

/**
 * Invokes [showErrorMessage] with the captured arguments.
 */
class ParamsComposable(
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val enabled: Boolean,
    val onValueChange: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showErrorMessage(primaryText, secondaryText, tertiaryText, enabled, onValueChange)
    }
}
