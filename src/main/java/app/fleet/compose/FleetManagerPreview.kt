package app.fleet.compose

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaStatus
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import app.batterylevel.resources.BatteryLevelStrings
import app.resources.Drawables
import app.resources.StringResources

/**
 * Preview entry point that renders FleetManagerContent with fixed sample state and callbacks that
 * do nothing; nothing here reads live data.
 */
class FleetManagerPreview {
    @Composable
    operator fun invoke() {
        // The tiles and alveRioStatus are set separately. The tiles sum to 1 + 2 + 2 + 2 + 4 =
        // 11 vehicles, while the status fields sum to 3 + 2 + 34 + 1 + 4 = 44. The battery
        // subtitle is the literal text "12 Electric Vehicles". Editing one of these never updates
        // the others. The state has isLoading false, an empty errorMessage, fleetReport NoError,
        // no charger issues, and bottomSheetType set to the learn-more sheet. The third battery
        // item has visibility = false. Each callback gets a different UnitActionLambda instance,
        // but every one of them does nothing.
        FleetManagerContent(
            state = FleetManagerUiState(
                alveRioTiles = listOf(
                    AlveRioTile(
                        numberOfVehicles = 1,
                        label = StringResources.action_now,
                        imageRes = Drawables.ic_action_now,
                        category = VehicleHealthCategory.ACTION_NOW
                    ),
                    AlveRioTile(
                        numberOfVehicles = 2,
                        label = StringResources.off_the_road,
                        imageRes = Drawables.ic_off_the_road,
                        category = VehicleHealthCategory.OFF_THE_ROAD
                    ),
                    AlveRioTile(
                        numberOfVehicles = 2,
                        label = StringResources.action_soon,
                        imageRes = Drawables.ic_action_soon,
                        category = VehicleHealthCategory.ACTION_SOON
                    ),
                    AlveRioTile(
                        numberOfVehicles = 2,
                        label = StringResources.overdue,
                        imageRes = Drawables.ic_overdue,
                        category = VehicleHealthCategory.OVERDUE
                    ),
                    AlveRioTile(
                        numberOfVehicles = 4,
                        label = StringResources.good_to_go,
                        imageRes = Drawables.ic_fleet_tick,
                        category = VehicleHealthCategory.GOOD_TO_GO
                    )
                ),
                manageChargerIssue = emptyList(),
                fleetReport = ErrorState.NoError,
                showDeleteIssueDialog = false,
                canViewReports = true,
                isLoading = false,
                errorMessage = "",
                alveRioStatus = AlveRioStatus(
                    actionNow = 3,
                    offTheRoad = 2,
                    goodToGo = 34,
                    actionSoon = 1,
                    overdue = 4,
                    totalElectricRanges = 10
                ),
                fleetBatteryStatus = emptyList(),
                chargerResolve = listOf(
                    CylaTiaDetails(
                        id = "",
                        status = CylaTiaStatus.CHARGING,
                        location = "",
                        chargerName = ""
                    )
                ),
                bottomSheetType = BottomSheetData.LearnMoreBottomSheet,
                fleetBatteryLevelData = app.preview.EvBatteryLevelStatusUiData(
                    evThresholdSource = EvThresholdType.LEVEL,
                    title = "Battery levels",
                    batteryLevelSubTitle = "12 Electric Vehicles",
                    batteryLevelItems = listOf(
                        app.preview.EvBatteryLevelItemData(
                            color = "4",
                            label = BatteryLevelStrings.battery_below_threshold,
                            percentage = "0% - 20%",
                            visibility = true
                        ),
                        app.preview.EvBatteryLevelItemData(
                            color = "5",
                            label = BatteryLevelStrings.battery_above_threshold,
                            percentage = "21% - 100%",
                            visibility = true
                        ),
                        app.preview.EvBatteryLevelItemData(
                            color = "3",
                            label = BatteryLevelStrings.battery_no_data,
                            percentage = "No data",
                            visibility = false
                        )
                    )
                )
            ),
            onTileClick = NoOpCategoryHandler.instance,
            onClickFleetReport = UnitActionLambda.UNIT_ACTION_0,
            onSetChargerLater = UnitActionLambda.UNIT_ACTION_1,
            onClickPinChargerLocation = UnitActionLambda.UNIT_ACTION_2,
            onLearnMoreClick = UnitActionLambda.UNIT_ACTION_3,
            onClickCylaTiaReference = UnitActionLambda.UNIT_ACTION_4,
        )
    }
}
