/*
 * Draws a list row in theme colors with a headline, optional supporting text and leading icon, and
 * a switch at the end. The switch reads a local state copy of args.isOn. A toggle writes that copy
 * and then calls args.onClicked with the new value, and the next args.isOn the caller supplies
 * overrides it. The leading icon gets its accessibility properties from
 * LeadingIconSemanticsCallback rather than from a content description.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.battery.status.LeadingIconSemanticsCallback
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun ListItemControlSwitch(args: ListItemControlSwitchData) {
    // On toggle, the local state is set before args.onClicked runs; it is copied back from args.isOn
    // on every composition where the two differ, so the switch shows the caller's value.
    var isOn by remember { mutableStateOf(args.isOn) }
    // The check skips the state write when the values already match, so an unchanged args value
    // causes no extra writes.
    if (args.isOn != isOn) {
        isOn = args.isOn
    }
    Column(
        modifier = Modifier.background(FordTheme.colors.surface)
    ) {
        // The trailing switch's test tag is built from headlineText, so two rows with the same
        // headline share one tag.
        ListItem(
            colors = ListItemDefaults.colors(
                containerColor = FordTheme.colors.surface,
                headlineColor = FordTheme.colors.onSurface,
                leadingIconColor = FordTheme.colors.outline,
                supportingColor = FordTheme.colors.onSurfaceVariant,
                trailingIconColor = FordTheme.colors.outline,
            ),
            headlineContent = {
                Text(
                    text = args.headlineText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            supportingContent = if (args.supportingText != null) {
                {
                    // Supporting text wraps to at most two lines and then ends in an ellipsis,
                    // while the headline is held to one.
                    Text(
                        text = args.supportingText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            } else {
                null
            },
            modifier = Modifier.defaultMinSize(minHeight = 72.dp),
            leadingContent = if (args.leadingIcon != null) {
                {
                    // The null content description leaves labelling to the semantics block.
                    // remember(args) rebuilds the callback only when args is unequal to the last
                    // value, and because equality includes onClicked, a fresh lambda on each
                    // composition rebuilds it too.
                    Icon(
                        painterResource(args.leadingIcon),
                        null,
                        modifier = Modifier
                            .size(32.dp)
                            .testTag("leadingIconTag")
                            .semantics(
                                properties = remember(args) { LeadingIconSemanticsCallback(args, 24) }
                            )
                    )
                }
            } else {
                // With no leadingIcon the slot is null, so the row starts with the headline.
                null
            },
            trailingContent = {
                Switch(
                    checked = isOn,
                    onCheckedChange = {
                        isOn = it
                        args.onClicked(it)
                    },
                    modifier = Modifier.testTag("tagSwitch${args.headlineText}"),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = FordTheme.colors.onPrimary,
                        checkedTrackColor = FordTheme.colors.primary,
                        uncheckedThumbColor = FordTheme.colors.outline,
                        uncheckedTrackColor = FordTheme.colors.surface,
                        uncheckedBorderColor = FordTheme.colors.outline,
                    )
                )
            }
        )
    }
}
