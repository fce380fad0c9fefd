/*
 * Holds the complete state of a vehicle details screen as one immutable value, with each screen
 * section wrapped in a UiState that pairs its data with an ErrorState. Sections typed as nullable
 * default to null. The companion's initial() builds the starting value, in which the header,
 * range, odometer, report-issue and health sections are Loading with empty placeholder data and
 * every other optional section is null.
 */
package com.melbevan.weldevex.feature.vehicle.details.model.uiState

import app.resources.Drawables
import animationutil.RemoteCommandEntryPointUiData
import animationutil.GarsaNexBottomSheetUiData
import app.listitem.ListItemStandardData
import app.lights.VehicleOdometerData
import app.lights.VehicleRangeData
import snackbar.SnackbarMessage
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.compose2.VehicleIssuesCardUiState
import com.melbevan.weldevex.feature.vehicle.details.model.charingStatusItems.BatteryChargingStatusItem
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The header, odometer, remote buttons, health items, isRefreshing and isFleetManager have no
 * defaults and must always be supplied; every other property can be left out.
 */
data class VehicleDetailsUiState(
    val header: UiState<VehicleDetailsHeaderUiData, ErrorState>,
    val vehicleRangeItem: UiState<VehicleRangeData, ErrorState>? = null,
    val odometerReadingItem: UiState<VehicleOdometerData, ErrorState>,
    val remoteButtonItems: RemoteButtonsUiData,
    val garsaNexEntryButtons: UiState<List<RemoteCommandEntryPointUiData>, ErrorState>? = null,
    val garsaNexBottomSheet: UiState<GarsaNexBottomSheetUiData, ErrorState>? = null,
    val driverInfoItem: UiState<ListItemStandardData, ErrorState>? = null,
    val inspectionItem: UiState<ListItemStandardData, ErrorState>? = null,
    val chargingStatusItem: UiState<BatteryChargingStatusItem, ErrorState>? = null,
    val newChargingStatusItem: UiState<String, ErrorState>? = null,
    val reportIssueItem: UiState<ListItemStandardData, ErrorState>? = null,
    val vehicleHealthItems: UiState<List<ListItemStandardData>, ErrorState>,
    val vehicleIssuesCard: UiState<VehicleIssuesCardUiState, ErrorState>? = null,
    val vehicleLocationItem: UiState<ListItemStandardData, ErrorState>? = null,
    val locationHistoryItem: UiState<ListItemStandardData, ErrorState>? = null,
    val newVehicleLocationItem: UiState<VehicleLocationCardContent, ErrorState>? = null,
    val driverPrivacyItem: UiState<ListItemStandardData, ErrorState>? = null,
    val showSnackbar: SnackbarMessage? = null,
    val showLearnMoreItem: Boolean = false,
    val isRefreshing: Boolean,
    val isFleetManager: Boolean
) {
    companion object {
        /**
         * Returns a new state on each call, with refreshing and fleet-manager flags both false and
         * no snackbar.
         */
        fun initial(): VehicleDetailsUiState {
            // The header placeholder carries two empty strings, EmptyVehicleImage and two nulls,
            // so the loading header has its data without a real vehicle.
            val loading = UiState.Loading<VehicleDetailsHeaderUiData, ErrorState>(
                VehicleDetailsHeaderUiData(
                    "",
                    "",
                    EmptyVehicleImage,
                    null,
                    null
                )
            )
            // Range starts as Loading with empty range text, no range error, no charge icon,
            // battery and fuel icons set and no divider.
            val vehicleRangeItem = UiState.Loading<VehicleRangeData, ErrorState>(
                VehicleRangeData(
                    range = "",
                    isRangeError = false,
                    batteryIconRes = Drawables.ic_battery,
                    chargeIcon = null,
                    isRangeIndicatorOverThreshold = true,
                    fuelIconRes = Drawables.ic_fuel,
                    divider = false
                )
            )
            // The odometer placeholder has empty text and its two other fields null.
            val odometerReadingItem = UiState.Loading<VehicleOdometerData, ErrorState>(VehicleOdometerData("", null, null))
            // Remote buttons are not a UiState, so their starting value comes from
            // RemoteButtonsUiData.initial() rather than a Loading wrapper.
            val remoteButtonItems = RemoteButtonsUiData.initial()
            val reportIssueItem = UiState.Loading<ListItemStandardData, ErrorState>(
                ListItemStandardData(
                    "",
                    showDivider = false
                )
            )
            // An empty list means the health section starts Loading with no rows.
            val vehicleHealthItems = UiState.Loading<List<ListItemStandardData>, ErrorState>(emptyList())
            // Arguments are positional and must follow the constructor's order, so adding or
            // reordering a parameter shifts them; the first six nulls fill the GarsaNex, driver,
            // inspection and charging slots, and the later six nulls run from the issues card to
            // the snackbar.
            return VehicleDetailsUiState(
                loading,
                vehicleRangeItem,
                odometerReadingItem,
                remoteButtonItems,
                null,
                null,
                null,
                null,
                null,
                null,
                reportIssueItem,
                vehicleHealthItems,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false
            )
        }
    }
}
