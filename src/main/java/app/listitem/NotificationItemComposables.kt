/*
 * Renders settings-style list rows and a compact trailing action row. SettingItem maps a
 * ListItemStandardData into the slots of a Material 3 ListItem. It derives text and container
 * colors from the disabled flag and the theme, and it draws an optional divider underneath.
 * ActionRow lays out an optional chip, an optional badge with spacing on both sides, and an
 * optional clickable icon in one horizontal line. The two composables share no state; each works
 * only from its arguments.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reflect.ChipTag
import app.ui.components.BadgeContent
import app.ui.components.TagData
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * ListItem composable wrapper.
 * Renders a Material 3 [ListItem] with headline, supporting text, leading/trailing slots
 * and an optional HorizontalDivider below.
 */
@Composable
fun SettingItem(args: ListItemStandardData, testTag: String = "") {
    // The whole row becomes clickable only when it is enabled and has an onClick, so a disabled
    // item ignores taps even if a handler is set.
    val rowModifier = if (args.isDisabled.not() && args.onClick != null) {
        Modifier.clickable(onClick = { args.onClick?.invoke() })
    } else {
        Modifier
    }

    // A null background falls back to the theme background, and the same value is given to both
    // the Column and the ListItem container so the two never differ.
    val backgroundColor = args.background ?: FordTheme.colors.background
    // When the item is disabled, the headline and supporting text both switch to the disabled text
    // color.
    val headlineColor = if (args.isDisabled) FordTheme.colors.textDisabled else FordTheme.colors.textPrimary
    val supportingTextColor = if (args.isDisabled) FordTheme.colors.textDisabled else FordTheme.colors.textSecondary

    // With no supporting text the slot stays null, so the ListItem is laid out without a second
    // line rather than with an empty Text.
    val supportingContent: (@Composable () -> Unit)? = args.supportingText?.let {
        { Text(text = it) }
    }

    // The leading icon slot follows the same rule: it stays null unless a drawable resource id is
    // given.
    val leadingContent: (@Composable () -> Unit)? = args.leadingIcon?.let {
        {
            Icon(
                painter = painterResource(id = it),
                contentDescription = args.leadingIconContentDescription,
            )
        }
    }

    // Leading and trailing icons always use the theme icon color whether the item is enabled or
    // disabled; only the text colors react to the disabled state.
    val itemColors = ListItemDefaults.colors(
        containerColor = backgroundColor,
        headlineColor = headlineColor,
        leadingIconColor = FordTheme.colors.icon,
        supportingColor = supportingTextColor,
        trailingIconColor = FordTheme.colors.icon,
    )

    Column(
        modifier = rowModifier
            .background(backgroundColor)
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The headline is limited to one ellipsized line, and the 72dp minimum height keeps rows
        // even whether or not supporting text is present.
        ListItem(
            headlineContent = {
                Text(
                    text = args.headlineText,
                    style = FordTheme.typography.fontSize1,
                    color = headlineColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            modifier = Modifier.defaultMinSize(minHeight = 72.dp),
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = {
                if (args.onClick == null && args.leadingIcon == null && args.trailingBadge != null) {
                    // This Row is built only when there is no onClick, no leading icon and a
                    // trailingBadge is set. In that case trailingBadge itself is not invoked; in
                    // every other case the else branch invokes it, or shows nothing when it is
                    // null.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                    ) {
                        // The chip is drawn only when trailingTag exists and has chip text.
                        if (args.trailingTag?.chipText != null) {
                            ChipTag(
                                tagData = args.trailingTag
                            )
                        }

                        if (args.showDivider) {
                            Spacer(
                                Modifier
                                    .width(16.dp)
                            )
                        }

                        if (args.showDivider) {
                            Spacer(
                                Modifier
                                    .width(16.dp)
                            )
                        }
                        // The trailing icon needs both the flag and a resource id. Its own
                        // clickable calls trailingIconOnClick, which works apart from the
                        // row-level click, and a null handler makes the tap do nothing.
                        if (args.showTrailingIcon && args.trailingIcon != null) {
                            Icon(
                                contentDescription = args.trailingIconContentDescription,
                                modifier = Modifier
                                    .size(16.dp)
                                    .testTag("actionIconTag")
                                    .semantics {
                                        contentDescription =
                                            args.trailingIconContentDescription ?: ""
                                    }
                                    .clickable { args.trailingIconOnClick?.invoke() },
                                painter = painterResource(id = args.trailingIcon),
                                tint = LocalContentColor.current,
                            )
                        }
                    }
                } else {
                    args.trailingBadge?.invoke()
                }
            },
            colors = itemColors,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        )

        // The divider lives inside the Column below the ListItem, inset 16dp on each side, so it
        // shares the row's click area and background.
        if (args.showDivider) {
            HorizontalDivider(
                color = FordTheme.colors.divider,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("dividerTag")
            )
        }
    }
}

/**
 * Builds a horizontal trailing group. The chip appears only for non-null text, and the badge
 * appears only when showBadge is true, with 16dp spacers on both sides. The action icon appears
 * only for a non-null resource id; it is 16dp, clickable through actionIconOnClick, and drawn in
 * its own colors when noTint is true, otherwise tinted with the current content color.
 */
@Composable
fun ActionRow(
    text: String?,
    icon: Int?,
    showBadge: Boolean,
    badgeNumber: Int?,
    actionIcon: Int?,
    noTint: Boolean,
    actionIconOnClick: (() -> Unit)
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text != null) {
            ChipTag(tagData = TagData(chipText = text, chipIcon = icon))
        }
        if (showBadge) {
            Spacer(modifier = Modifier.width(16.dp))
            BadgeContent.showBadge(Modifier, badgeNumber, currentComposer, 0, 0)

            Spacer(modifier = Modifier.width(16.dp))
        }
        if (actionIcon != null) {
            Icon(
                painter = painterResource(id = actionIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("actionIconTag")
                    .semantics {
                        contentDescription = ""
                    }
                    .clickable { actionIconOnClick() },
                tint = if (noTint) Color.Unspecified else LocalContentColor.current,
            )
        }
    }
}
