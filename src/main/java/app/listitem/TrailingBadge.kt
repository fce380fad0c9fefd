package app.listitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The end of a standard item's row: its chip, badge and action icon as [ActionRow] draws them, with
 * a tap going to actionIconOnClick or else onClick. Null when the item has none of the three.
 */
internal val ListItemStandardData.trailingBadge: (@Composable () -> Unit)?
    get() = if (chipText == null && !showBadge && actionIcon == null) {
        null
    } else {
        {
            val onClick = remember(this) { ClickHandlerLambda(this) }
            ActionRow(chipText, chipIcon, showBadge, badgeNumber, actionIcon, useActionIconColor, onClick)
        }
    }
