/*
 * Shows a radio row's supporting text in bodySmall, at most two lines with an ellipsis.
 */
package app.listitem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SupportingTextContent(data: ListItemControlRadioButtonData) {
    // Throws if supportingText is null.
    Text(
        text = data.supportingText!!,
        style = MaterialTheme.typography.bodySmall,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
