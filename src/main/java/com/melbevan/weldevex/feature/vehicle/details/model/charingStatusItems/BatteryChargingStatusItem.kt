package com.melbevan.weldevex.feature.vehicle.details.model.charingStatusItems

/**
 * Charging status row of the vehicle details screen. Each status carries the string resource of
 * its headline and the drawable resource of its icon; either may be absent. InProgress also
 * carries the minutes left until the battery is full.
 */
sealed class BatteryChargingStatusItem(
    open val headlineTextRes: Int?,
    open val iconRes: Int?
) {
    data class InProgress(
        override val headlineTextRes: Int?,
        override val iconRes: Int?,
        val timeToFullChargeMins: Double?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Completed(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Scheduled(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Fault(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Paused(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Stopped(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class StationNotCompatible(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class StationNotDetected(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class NotPluggedIn(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Unknown(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)

    data class Unrecognized(
        override val headlineTextRes: Int?,
        override val iconRes: Int?
    ) : BatteryChargingStatusItem(headlineTextRes, iconRes)
}
