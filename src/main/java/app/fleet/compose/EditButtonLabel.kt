/*
 * Draws the theme's action-colored, large-label "edit" text from string resources, with one shared
 * instance held in the companion.
 */
package app.fleet.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelLarge

class EditButtonLabel {
    companion object {
        val INSTANCE: EditButtonLabel = EditButtonLabel()
    }

    /**
     * The RowScope argument is not used in the body, so the label looks the same in any row.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(AppResources.StringResources.edit),
            color = FordTheme.colors.textAction,
            style = labelLarge
        )
    }
}
