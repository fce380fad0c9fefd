/*
 * Builds a checkbox list item as a Column holding a Material3 ListItem and an optional divider.
 * The checked value lives in one remembered MutableState, synced from args.isChecked on each
 * composition. That state is passed to both the trailing CheckboxContent and the row's click
 * callback. Headline, supporting text and leading icon are delegated to helper composables, the
 * last two only when their values are present.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.clicks.ListItemClickCallback
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * List item with a trailing checkbox, optional supporting text and leading icon, and an optional divider.
 */
@SuppressWarnings("LongMethod")
@Composable
fun ListItemControlCheckbox(args: ListItemControlCheckboxData) {
    // Created once with no key, so later args reach it only through the check below.
    val selectedState = remember { mutableStateOf(args.isChecked) }
    // args.isChecked wins whenever it differs: if the state reads true but the next args still
    // carry false, the state is reset to false. A toggle therefore sticks only when the caller
    // passes the new value.
    if (args.isChecked != selectedState.value) {
        selectedState.value = args.isChecked
    }

    Column(
        modifier = Modifier.background(FordTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = { HeadlineContent(args) },
            overlineContent = null,
            supportingContent = args.supportingText?.let {
                { ListItemControlCheckboxSupportingText(args) }
            },
            leadingContent = args.leadingIcon?.let {
                { LeadingIconContent(args) }
            },
            trailingContent = {
                CheckboxContent(args, selectedState)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 72.dp)
                .then(
                    if (args.enabled) {
                        // The first argument selects which variant the shared callback runs
                        val onClick = remember(args) {
                            // Only enabled rows get a clickable modifier, so a disabled row
                            // ignores taps.
                            ListItemClickCallback(16, args, selectedState)
                        }
                        Modifier.clickable(onClick = onClick)
                    } else Modifier
                ),
            colors = ListItemDefaults.colors(
                containerColor = FordTheme.colors.surface,
                headlineColor = FordTheme.colors.onSurface,
                leadingIconColor = FordTheme.colors.iconColor,
                trailingIconColor = FordTheme.colors.iconColor,
                supportingColor = FordTheme.colors.onSurfaceDisabled
            )
        )
        // The divider is inset 16dp on both sides.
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
