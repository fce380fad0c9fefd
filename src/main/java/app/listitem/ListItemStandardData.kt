package app.listitem

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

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
    val showDivider: Boolean,
    @DrawableRes val actionIcon: Int? = null,
    val chipText: String? = null,
    val chipIcon: Int? = null,
    val actionIconOnClick: (() -> Unit)? = null,
    val onClick: (() -> Unit)? = null,
    @SuppressLint("ComposeUnstableCollections")
    val background: Color? = null,
    val useActionIconColor: Boolean = false,
    val isDisabled: Boolean = false
)
