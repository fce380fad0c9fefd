/*
 * Holds one filter chip's type, selection, label, optional drawable icon and a click callback
 * taking a type and flag.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import androidx.annotation.DrawableRes

data class ChipData(
    val chipType: EvFilterChipType,
    val isSelected: Boolean = false,
    val text: String,
    @DrawableRes val chipIcon: Int? = null,
    val onClick: (EvFilterChipType, Boolean) -> Unit,
)
