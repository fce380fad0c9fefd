/*
 * Renders FleetManagerContent once from a hard-coded FleetManagerUiState and click handlers that
 * do nothing, without reading any data source. The state holds five health tiles, one charger with
 * status CHARGING and empty id, site and name, three battery-level rows, and empty fleet and
 * eVFleet lists. A tile click passes that tile's vehicleHealthCategory to
 * NoOpCategoryHandler.INSTANCE. The other five handlers are the shared UnitActionLambda instances
 * with indexes 0 to 4, one per parameter in declaration order.
 */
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
 * Holds no fields, so each call to invoke builds the whole state again from literals, and nothing
 * carries over between compositions.
 */
class FleetManagerPreview {
    /**
     * The battery row titles 4 + 5 + 3 = 12 match the number in the header text, but both are
     * plain strings, so the match holds only while they are edited together. The subtitles "0% -
     * 20%" and "21% - 100%" are literal text and are not derived from the LEVEL threshold type.
     * Besides the flags noted below, isRefreshing is true and isError is false.
     * alveRioStatus.total is given as 10, independent of both sums. The tiles run in the order
     * ACTION_NOW, OFF_THE_ROAD, ACTION_SOON, OVERDUE, GOOD_TO_GO, and each pairs a count with its
     * own text and image resources.
     */
    @Composable
    operator fun invoke() {
        // The tiles and alveRioStatus are set separately. The tiles sum to 1 + 2 + 2 + 2 + 4 =
        // 11 vehicles, while the status fields sum to 3 + 2 + 34 + 1 + 4 = 44. The battery
        // header is the literal text "12 Electric Vehicles". Editing one of these never updates
        // the others. The state has isLoading false, an empty failedSegment, errorState NoError,
        // no charger issues, and bottomSheetData set to the learn-more sheet. The third battery
        // item has showDivider = false. Each callback gets a different UnitActionLambda instance,
        // but every one of them does nothing.
        FleetManagerContent(
            state = FleetManagerUiState(
                alveRioTiles = listOf(
                    AlveRioTile(
                        vehicleCount = 1,
                        heathStatusTextResId = StringResources.action_now,
                        heathStatusImageResId = Drawables.ic_action_now,
                        vehicleHealthCategory = VehicleHealthCategory.ACTION_NOW
                    ),
                    AlveRioTile(
                        vehicleCount = 2,
                        heathStatusTextResId = StringResources.off_the_road,
                        heathStatusImageResId = Drawables.ic_off_the_road,
                        vehicleHealthCategory = VehicleHealthCategory.OFF_THE_ROAD
                    ),
                    AlveRioTile(
                        vehicleCount = 2,
                        heathStatusTextResId = StringResources.action_soon,
                        heathStatusImageResId = Drawables.ic_action_soon,
                        vehicleHealthCategory = VehicleHealthCategory.ACTION_SOON
                    ),
                    AlveRioTile(
                        vehicleCount = 2,
                        heathStatusTextResId = StringResources.overdue,
                        heathStatusImageResId = Drawables.ic_overdue,
                        vehicleHealthCategory = VehicleHealthCategory.OVERDUE
                    ),
                    AlveRioTile(
                        vehicleCount = 4,
                        heathStatusTextResId = StringResources.good_to_go,
                        heathStatusImageResId = Drawables.ic_fleet_tick,
                        vehicleHealthCategory = VehicleHealthCategory.GOOD_TO_GO
                    )
                ),
                fleet = emptyList(),
                errorState = ErrorState.NoError,
                isError = false,
                isRefreshing = true,
                isLoading = false,
                failedSegment = "",
                alveRioStatus = AlveRioStatus(
                    actionNow = 3,
                    offTheRoad = 2,
                    goodToGo = 34,
                    actionSoon = 1,
                    overdue = 4,
                    total = 10
                ),
                eVFleet = emptyList(),
                fleetHomeChargers = listOf(
                    CylaTiaDetails(
                        chargerId = "",
                        chargerStatus = CylaTiaStatus.CHARGING,
                        siteId = "",
                        chargerName = ""
                    )
                ),
                bottomSheetData = BottomSheetData.LearnMoreBottomSheet,
                batteryLevelStatus = app.preview.EvBatteryLevelStatusUiData(
                    thresholdType = EvThresholdType.LEVEL,
                    thresholdTypeTitle = "Battery levels",
                    header = "12 Electric Vehicles",
                    items = listOf(
                        app.preview.EvBatteryLevelItemData(
                            title = "4",
                            iconRes = BatteryLevelStrings.battery_below_threshold,
                            subtitle = "0% - 20%",
                            showDivider = true
                        ),
                        app.preview.EvBatteryLevelItemData(
                            title = "5",
                            iconRes = BatteryLevelStrings.battery_above_threshold,
                            subtitle = "21% - 100%",
                            showDivider = true
                        ),
                        app.preview.EvBatteryLevelItemData(
                            title = "3",
                            iconRes = BatteryLevelStrings.battery_no_data,
                            subtitle = "No data",
                            showDivider = false
                        )
                    )
                )
            ),
            onTileClicked = { NoOpCategoryHandler.INSTANCE(it.vehicleHealthCategory) },
            onLearnMoreClicked = UnitActionLambda.UNIT_ACTION_0,
            onBatteryLevelsStatusClicked = UnitActionLambda.UNIT_ACTION_1,
            onEditEvThresholdTypeClicked = UnitActionLambda.UNIT_ACTION_2,
            onFleetChargersClicked = UnitActionLambda.UNIT_ACTION_3,
            onNoIssuesCardClicked = UnitActionLambda.UNIT_ACTION_4,
        )
    }
}
