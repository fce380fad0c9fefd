/*
 * Holds a reusable composable that draws the filled close icon, tinted with the theme's primary
 * text colour and given no content description.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

val CloseIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = FordTheme.colors.textPrimary
    )
}
