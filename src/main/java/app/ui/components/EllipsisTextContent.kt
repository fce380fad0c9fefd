/*
 * Builds a composable lambda that shows one string as a single line of medium label text.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

/**
 * Text that does not fit on one line ends with an ellipsis.
 */
internal fun ellipsisTextContent(value: String): @Composable () -> Unit = {
    Text(
        text = value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = labelMedium
    )
}
