/*
 * Shows the given text on one line in the labelMedium style, so longer text is cut off and ends in
 * an ellipsis.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

@Composable
fun SearchTextLabel(text: String) {
    Text(
        text = text,
        style = labelMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
