/*
 * Describes one list row: an icon drawable resource, a title, a subtitle, and a mutable flag for
 * drawing a divider.
 */
package app.preview

import androidx.annotation.DrawableRes

data class EvBatteryLevelItemData(
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String,
    var showDivider: Boolean
)
