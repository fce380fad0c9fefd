package battery

import app.preview.EvBatteryLevelItemData
import app.preview.EvBatteryLevelStatusUiData
import app.resources.StringResources
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.BatteryLevelStatusItem
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

/**
 * The fleet overview's battery levels card for one fleet health load; null when the feature is off
 * or no vehicle is counted.
 */
fun BatteryStatusCounter.map(alveRio: AlveRio): EvBatteryLevelStatusUiData? {
    val batteryLevelStatus = alveRio.batteryLevelStatus
    if (!configProvider.isFleetManagerBatteryLevelsEnabled() ||
        batteryLevelStatus == null ||
        batteryLevelStatus.totalVehiclesCount <= 0
    ) {
        return null
    }

    val thresholdType = userSettingUseCase.getEvThresholdType()
    val title = resourceProvider.getString(
        if (thresholdType == EvThresholdType.RANGE) StringResources.remaining_range else StringResources.battery_levels
    )
    val categoryCount = BatteryStatusCounter.countActiveThresholds(batteryLevelStatus)
    val singleVehicle = categoryCount == 1 && batteryLevelStatus.totalVehiclesCount == 1
    // A lone vehicle needs no fleet total line
    val header = if (singleVehicle) {
        null
    } else {
        resourceProvider.getString(StringResources.d_electric_vehicles, batteryLevelStatus.totalVehiclesCount)
    }

    val threshold = userSettingUseCase.getEvThresholdValue(null)
    val unit = resourceProvider.getString(
        if (userSettingUseCase.getDistanceUnit() == DistanceUnit.KM) StringResources.km else StringResources.miles
    )
    val items = ArrayList<EvBatteryLevelItemData>()
    val rows = listOf(
        BatteryLevelStatusItem.UnderThreshold to batteryLevelStatus.underThresholdCount,
        BatteryLevelStatusItem.OverThreshold to batteryLevelStatus.overThresholdCount,
        BatteryLevelStatusItem.NoConnectivity to batteryLevelStatus.noConnectivityCount,
    )
    for ((item, count) in rows) {
        if (count <= 0) continue
        val countLabel = when {
            singleVehicle -> resourceProvider.getString(StringResources.value_vehicle)
            categoryCount == 1 -> resourceProvider.getString(StringResources.all_vehicles)
            else -> count.toString()
        }
        val rangeLabel = when (item) {
            BatteryLevelStatusItem.UnderThreshold ->
                if (thresholdType == EvThresholdType.LEVEL) "0% - $threshold%" else "0 - $threshold $unit"
            BatteryLevelStatusItem.OverThreshold ->
                if (thresholdType == EvThresholdType.LEVEL) "${threshold + 1}% - 100%" else "$threshold+ $unit"
            BatteryLevelStatusItem.NoConnectivity -> resourceProvider.getString(StringResources.no_data)
        }
        items.add(EvBatteryLevelItemData(item.iconRes, countLabel, rangeLabel, true))
    }
    // The last row is shown without a divider
    if (items.isNotEmpty()) {
        items[items.size - 1].showDivider = false
    }
    return EvBatteryLevelStatusUiData(thresholdType, title, header, items)
}
