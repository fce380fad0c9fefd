/*
 * Holds one shared composable lambda that draws the filled Close icon, tinted with the theme's
 * secondary color and labelled for accessibility with the Material Components clear-text
 * description.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.google.android.material.R

internal object ClearIconContent {
    val instance: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.clear_text_end_icon_content_description),
                tint = FordTheme.colors.secondary,
            )
        }
}
