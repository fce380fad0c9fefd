/*
 * Turns a successful fleet load into the next fleet manager screen state and is used as a function
 * from the current UiState to the new one. It takes the health counts, a Success result that must
 * wrap an AlveRio, and a view model whose battery level mapper supplies the feature flag, user
 * settings and strings. When the battery feature is on and there are EVs, it builds one row per
 * non-empty battery category, each with a count label and a range label. Otherwise the battery
 * section is null. The new state also clears the error, hides the no-vehicles overlay and swaps in
 * the given tiles.
 */
package fleet.manager

import app.preview.EvBatteryLevelItemData
import app.preview.EvBatteryLevelStatusUiData
import app.resources.StringResources
import battery.BatteryStatusCounter
import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.BatteryLevelStatusItem
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

class AlveRioStateUpdater(
    private val healthStatus: AlveRioStatus,
    private val resultType: ResultType<*>,

    private val viewModel: FleetManagerOverviewViewModel,
    private val extraItems: List<AlveRioTile>
) : (FleetManagerUiState) -> FleetManagerUiState {
    override fun invoke(currentState: FleetManagerUiState): FleetManagerUiState {
        // Copies the six counts into a fresh AlveRioStatus, which shadows the constructor property
        // for the rest of the method.
        val healthStatus = with(this.healthStatus) {
            AlveRioStatus(
                actionNow = actionNow,
                actionSoon = actionSoon,
                goodToGo = goodToGo,
                offTheRoad = offTheRoad,
                overdue = overdue,
                total = total
            )
        }

        // Callers must pass a Success whose data is AlveRio; any other result throws
        // ClassCastException here.
        val alveRioResults = (resultType as ResultType.Success<*>).data as AlveRio
        val fleet = alveRioResults.fleet
        // A successful load always resets any earlier error state.
        val errorState = ErrorState.NoError
        val failedSegment = alveRioResults.failedSegment
        val batteryLevelStateUiMapper = viewModel.batteryLevelStateUiMapper
        val batteryLevelStatus = alveRioResults.batteryLevelStatus
        // The battery section exists only when the feature flag is on, a battery status came back
        // and it counts at least one vehicle; otherwise batteryLevelStatus in the new state is
        // null.
        val batteryLevelState =
            if (batteryLevelStateUiMapper.configProvider.isFleetManagerBatteryLevelsEnabled() &&
                batteryLevelStatus != null &&
                batteryLevelStatus.totalVehiclesCount > 0
            ) {
                val userSettings = batteryLevelStateUiMapper.userSettingUseCase
                val evThresholdType = userSettings.evThresholdType
                // The title follows the threshold type: remaining range for RANGE, battery levels
                // for LEVEL.
                val titleRes =
                    when (userSettings.evThresholdType) {
                        EvThresholdType.RANGE -> StringResources.remaining_range
                        EvThresholdType.LEVEL -> StringResources.battery_levels
                    }
                val resourceProvider = batteryLevelStateUiMapper.resourceProvider
                val title = resourceProvider.getString(titleRes)
                // The header count is dropped only for a lone vehicle in a lone category. For
                // example, 1 vehicle under threshold gives null, while 3 vehicles give
                // d_electric_vehicles formatted with 3.
                val vehicleCountLabel =
                    if (BatteryStatusCounter.countActiveThresholds(batteryLevelStatus) == 1 &&
                        batteryLevelStatus.totalVehiclesCount == 1
                    ) {
                        null
                    } else {
                        resourceProvider.getString(
                            StringResources.d_electric_vehicles,
                            batteryLevelStatus.totalVehiclesCount
                        )
                    }
                // Categories keep the order under, over, no connectivity, and any category with a
                // zero count gets no row.
                val items = listOf(
                    BatteryLevelStatusItem.UnderThreshold to batteryLevelStatus.underThresholdCount,
                    BatteryLevelStatusItem.OverThreshold to batteryLevelStatus.overThresholdCount,
                    BatteryLevelStatusItem.NoConnectivity to batteryLevelStatus.noConnectivityCount,
                ).filter { it.second > 0 }.map { (item, count) ->
                    val iconRes = item.iconRes
                    val categoryCount = BatteryStatusCounter.countActiveThresholds(batteryLevelStatus)
                    // With one vehicle the row reads value_vehicle, with one category but several
                    // vehicles it reads all_vehicles, and otherwise it shows the raw count; for
                    // example, 3 under and 2 over give rows labelled 3 and 2.
                    val countLabel =
                        when {
                            categoryCount == 1 && batteryLevelStatus.totalVehiclesCount == 1 ->
                                resourceProvider.getString(StringResources.value_vehicle)
                            categoryCount == 1 -> resourceProvider.getString(StringResources.all_vehicles)
                            else -> count.toString()
                        }
                    val thresholdType = userSettings.evThresholdType
                    val threshold = userSettings.getEvThresholdValue(evThresholdType = null)
                    val unit = userSettings.distanceUnit
                    val miles = resourceProvider.getString(StringResources.miles)
                    val km = resourceProvider.getString(StringResources.km)
                    val rangeLabel =
                        when (item) {
                            BatteryLevelStatusItem.UnderThreshold ->
                                when {
                                    // For LEVEL with a threshold of 20 this gives 0% - 20%, and
                                    // the over row starts one above, at 21% - 100%.
                                    thresholdType == EvThresholdType.LEVEL -> "0% - $threshold%"
                                    // RANGE rows put the threshold before the localized miles or
                                    // km string; any other type and unit mix leaves the label
                                    // empty.
                                    thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.MILES ->
                                        "0 - $threshold $miles"
                                    thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.KM ->
                                        "0 - $threshold $km"
                                    else -> ""
                                }
                            BatteryLevelStatusItem.OverThreshold ->
                                when {
                                    thresholdType == EvThresholdType.LEVEL -> "${threshold + 1}% - 100%"
                                    // For RANGE the over row shows only the lower bound with a
                                    // plus, for example 30+ followed by the unit string.
                                    thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.MILES ->
                                        "$threshold+ $miles"
                                    thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.KM ->
                                        "$threshold+ $km"
                                    else -> ""
                                }
                            // The no-connectivity row ignores the threshold and always shows the
                            // no_data string.
                            BatteryLevelStatusItem.NoConnectivity ->
                                resourceProvider.getString(StringResources.no_data)
                        }
                    // Every row starts with its divider on; the step below turns it off for the
                    // last row.
                    EvBatteryLevelItemData(iconRes, countLabel, rangeLabel, true)
                }
                // The last row is shown without a divider
                items.lastOrNull()?.showDivider = false
                EvBatteryLevelStatusUiData(evThresholdType, title, vehicleCountLabel, items)
            } else {
                null
            }
        // Only these fields are overwritten; everything else in currentState, such as
        // bottomSheetData, is carried over.
        return currentState.copy(
            shouldShowNoVehiclesOverlay = false,
            failedSegment = failedSegment,
            alveRioStatus = healthStatus,
            fleet = fleet,
            errorState = errorState,
            batteryLevelStatus = batteryLevelState,
            eVFleet = alveRioResults.eVFleet,
            alveRioTiles = extraItems,
        )
    }
}
