/*
 * Renders a one-row banner from BannerData: a top-aligned Column carries the test tag and wraps a
 * Material 3 ListItem, with TitleContent as the headline and LeadingIconContent as an optional
 * leading slot.
 */
package notification.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun Banner(args: BannerData, testTag: String) {
    // A null background falls back to the theme's surface color, and a null headline color falls
    // back to onSurface.
    val defaultListItemColors = ListItemDefaults.colors(
        containerColor = args.background
            ?: FordTheme.getColors().surface, headlineColor = args.headlineTextColor
            ?: FordTheme.getColors().onSurface, leadingIconColor = FordTheme.getColors().onSurfaceVariant,
    )
    // Uses the same background fallback as the ListItem container, so the column and the row paint
    // one color.
    Column(
        modifier = Modifier.background(args.background ?: FordTheme.getColors().surface).testTag(testTag), verticalArrangement = Arrangement.Top
    ) {
        ListItem(
            headlineContent = {
                TitleContent(banner = args)
            },
            modifier = Modifier.defaultMinSize(minHeight = 48.dp),
            leadingContent = args.leadingIcon?.let {
                {
                    LeadingIconContent(banner = args)
                }
            },
            colors = defaultListItemColors,
        )
    }
}
