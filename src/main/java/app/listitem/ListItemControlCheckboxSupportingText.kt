/*
 * Draws the optional second line of a checkbox list row as small body text, cut to two lines with
 * an ellipsis and faded when the row is disabled.
 */
package app.listitem

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class ListItemControlCheckboxSupportingText(private val data: ListItemControlCheckboxData) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(top = 4.dp)
        // Disabled rows reuse the body colour with alpha set to 0.5 rather than a separate
        // disabled colour.
        val textColor = if (data.enabled) FordTheme.colors.bodyText else FordTheme.colors.bodyText.copy(alpha = 0.5f)

        Text(
            modifier = modifier,
            text = data.supportingText!!,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
