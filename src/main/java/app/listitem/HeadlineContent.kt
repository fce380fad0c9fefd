/*
 * Shows the checkbox row's headline on one line, ending in an ellipsis when too long, and switches
 * to the disabled text color when args.enabled is false.
 */
package app.listitem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun HeadlineContent(args: ListItemControlCheckboxData) {
    Text(
        text = args.headlineText,
        style = MaterialTheme.typography.bodyLarge,
        color = if (args.enabled) FordTheme.colors.onSurface else FordTheme.colors.onSurfaceDisabled,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
