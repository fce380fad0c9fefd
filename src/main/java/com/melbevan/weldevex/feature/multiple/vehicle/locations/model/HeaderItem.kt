package com.melbevan.weldevex.feature.multiple.vehicle.locations.model

import androidx.annotation.StringRes
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * Section header of a vehicle location list: an optional caption and an optional movement status
 * drawn with its icon and text.
 */
data class HeaderItem(
    @StringRes val supportingTextResId: Int?,
    val movementStatus: MovementStatus?,
)
