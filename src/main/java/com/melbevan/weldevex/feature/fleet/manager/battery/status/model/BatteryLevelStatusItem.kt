package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import app.resources.Drawables

/**
 * Row of the fleet battery levels card: vehicles under or over the battery threshold, and
 * vehicles with no connectivity. Each row has its own icon.
 */
sealed class BatteryLevelStatusItem(val iconRes: Int) {
    data object UnderThreshold : BatteryLevelStatusItem(Drawables.ic_battery_20)
    data object OverThreshold : BatteryLevelStatusItem(Drawables.ic_battery_100)
    data object NoConnectivity : BatteryLevelStatusItem(Drawables.error_no_connection)
}
