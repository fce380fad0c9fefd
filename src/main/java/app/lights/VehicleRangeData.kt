/*
 * Holds the values for one vehicle range row: the range, battery and fuel text, drawable resource
 * ids for its icons, and layout flags.
 */
package app.lights

import androidx.annotation.DrawableRes

data class VehicleRangeData(
    val range: String?,
    val isRangeError: Boolean,
    @DrawableRes val batteryIconRes: Int?,
    @DrawableRes val chargeIcon: Int?,
    val batteryLevel: String? = null,
    val fuelLevel: String? = null,
    val isRangeIndicatorOverThreshold: Boolean,
    @DrawableRes val fuelIconRes: Int? = null,
    val divider: Boolean,
    val hybridLayout: Boolean = false,
)
