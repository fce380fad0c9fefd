package app.preview.states

import androidx.compose.ui.graphics.Color
import app.listitem.ListItemStandardData

/**
 * A [ListItemStandardData] for PreviewUiStates: Java cannot name the data class's constructor,
 * whose colour parameters hide it, so the preview states build their rows here. The background
 * and the members after isDisabled take their defaults.
 */
@JvmName("listItem")
fun listItem(
    headlineText: String,
    isHeadlineBold: Boolean,
    supportingText: String?,
    supportingTextColor: Int?,
    leadingIcon: Int?,
    leadingIconTint: Color?,
    showBadge: Boolean,
    badgeNumber: Int?,
    showDivider: Boolean,
    actionIcon: Int?,
    chipText: String?,
    chipIcon: Int?,
    actionIconOnClick: (() -> Unit)?,
    onClick: (() -> Unit)?,
    useActionIconColor: Boolean,
    isDisabled: Boolean
): ListItemStandardData = ListItemStandardData(
    headlineText = headlineText,
    isHeadlineBold = isHeadlineBold,
    supportingText = supportingText,
    supportingTextColor = supportingTextColor,
    leadingIcon = leadingIcon,
    leadingIconTint = leadingIconTint,
    showBadge = showBadge,
    badgeNumber = badgeNumber,
    showDivider = showDivider,
    actionIcon = actionIcon,
    chipText = chipText,
    chipIcon = chipIcon,
    actionIconOnClick = actionIconOnClick,
    onClick = onClick,
    useActionIconColor = useActionIconColor,
    isDisabled = isDisabled
)
