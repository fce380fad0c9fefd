/*
 * Draws a string as a Material3 Text. An integer variant, fixed at construction, picks the
 * typography and whether the theme text colour is applied.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// variant 0: themed body text, 1: headline text, other: plain text
internal class TextLabel(
    private val text: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Only this variant sets the theme text colour explicitly. The dropdown rows build
            // their labels with this variant.
            0 -> {
                Text(
                    text = text,
                    color = FordTheme.colors.textColor,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // The headline variant sets no colour, so it uses Text's default content colour from
            // the surrounding composition.
            1 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            else -> Text(text = text)
        }
    }
}
