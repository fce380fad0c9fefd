package app.listitem

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.components.TagData

/**
 * Data class for standard trailing content list item composable.
 */
public data class ListItemStandardData(
    val headlineText: String,
    val isHeadlineBold: Boolean = false,
    val supportingText: String? = null,
    val supportingTextColor: Int? = null,
    @DrawableRes val leadingIcon: Int? = null,
    @SuppressLint("ComposeUnstableCollections")
    val leadingIconTint: Color? = null,
    val showBadge: Boolean = false,
    val badgeNumber: Int? = null,
    val showDivider: Boolean = false,
    @DrawableRes val actionIcon: Int? = null,
    val chipText: String? = null,
    val chipIcon: Int? = null,
    val actionIconOnClick: (() -> Unit)? = null,
    val onClick: (() -> Unit)? = null,
    @SuppressLint("ComposeUnstableCollections")
    val background: Color? = null,
    val useActionIconColor: Boolean = false,
    val isDisabled: Boolean = false,
    val leadingIconContentDescription: String? = null,
    // The chip, action icon and its handler under the trailing names the list item reads; by
    // default they are the chip and action icon values above.
    val trailingTag: TagData? = chipText?.let { TagData(chipText = it, chipIcon = chipIcon) },
    @DrawableRes val trailingIcon: Int? = actionIcon,
    val showTrailingIcon: Boolean = actionIcon != null,
    val trailingIconContentDescription: String? = null,
    val trailingIconOnClick: (() -> Unit)? = actionIconOnClick,
    val shapeIndex: Int? = null,
    val id: String? = null,
    val progressBarColorTrack: Color? = null
) {
    /**
     * The loading placeholder of an item: no divider and the texts given. Its flags select nothing
     * beyond the defaults: no icon, no click handler, not disabled.
     */
    constructor(
        headlineText: String = "",
        supportingText: String? = null,
        hasIcon: Boolean = false,
        isEnabled: Boolean = false,
        isClickable: Boolean
    ) : this(headlineText = headlineText, supportingText = supportingText, showDivider = false)
}
