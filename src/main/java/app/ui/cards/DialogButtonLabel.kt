/*
 * Renders a dialog button's text as Cancel or OK from string resources, using the theme's
 * text-button colour and the large label style. The companion exposes four shared instances.
 */
package app.ui.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class DialogButtonLabel private constructor(private val variant: Int) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Variants 0 and 2 show Cancel and variants 1 and 3 show OK, so each pair differs only in
        // identity.
        val text = if (variant == 0 || variant == 2) {
            stringResource(AppResources.cancel)
        } else {
            stringResource(AppResources.ok)
        }

        val colors = FordTheme.colors

        Text(
            text = text,
            color = colors.textButton,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    companion object {
        val cancelLabel = DialogButtonLabel(0)
        val okLabel = DialogButtonLabel(1)
        val cancelLabelAlt = DialogButtonLabel(2)
        val okLabelAlt = DialogButtonLabel(3)
    }
}
