/*
 * Shows a radio row's headline in bodyLarge, cut to the caller's maxLines with an ellipsis; no
 * color is set, so the ambient content color applies.
 */
package app.listitem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun HeadlineTextContent(data: ListItemControlRadioButtonData, maxLines: Int) {
    Text(
        text = data.headlineText,
        style = MaterialTheme.typography.bodyLarge,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}
