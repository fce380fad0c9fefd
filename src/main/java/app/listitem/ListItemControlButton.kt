/*
 * Draws one tappable list row on a theme-surface column: a headline, an optional supporting line
 * and leading icon, a radio button at the end, and an optional divider below. Each slot is filled
 * by a helper composable that receives the same args. Tapping anywhere on the row reports true to
 * args.rowClicked.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun ListItemControlButton(args: ListItemRadioButtonData, maxLines: Int = 1) {
    Column(
        modifier = Modifier.background(FordTheme.colors.surface)
    ) {

        ListItem(
            colors = ListItemDefaults.colors(
                containerColor = FordTheme.colors.surface,
                headlineColor = FordTheme.colors.onSurface,
                leadingIconColor = FordTheme.colors.outline,
                supportingColor = FordTheme.colors.onSurfaceVariant,
                trailingIconColor = FordTheme.colors.outline,
            ),
            headlineContent = {
                HeadlineTextContent(args, maxLines)
            },
            supportingContent = if (args.supportingText != null) {
                { SupportingTextContent(args) }
            } else {
                // Passing null rather than an empty lambda lets ListItem leave out the slot and
                // its spacing when supportingText is absent.
                null
            },
            leadingContent = if (args.leadingIcon != null) {
                { RadioLeadingIconContent(args) }
            } else {
                null
            },
            trailingContent = {
                RadioButtonContent(args)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 72.dp)
                .clickable {
                    // Always sends true, even if the row is already selected; with no rowClicked
                    // set, the tap does nothing.
                    args.rowClicked?.invoke(true)
                }
        )
        // The divider is inset 16dp on both sides and tagged for tests.
        if (args.showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("dividerTag"),
                color = FordTheme.colors.divider
            )
        }
    }
}
