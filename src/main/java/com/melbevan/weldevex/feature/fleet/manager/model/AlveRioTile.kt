package com.melbevan.weldevex.feature.fleet.manager.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

/**
 * Data class to store data related to Fleet Health tiles.
 * @param vehicleCount - The number of vehicles in this category.
 * @param heathStatusTextResId - The string to indicate the health status of the vehicles in this category.
 * @param heathStatusImageResId - The image resource id to indicate the health status of the vehicles in this category.
 * @param vehicleHealthCategory - Enum class to identify the vehicle health category of the vehicles in this category.
 */
@Keep
data class AlveRioTile(
    val vehicleCount: Int,
    @param:StringRes val heathStatusTextResId: Int,
    @param:DrawableRes val heathStatusImageResId: Int,
    val vehicleHealthCategory: VehicleHealthCategory
)
