package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.compose.header.VehicleDetailsHeaderUiData
import com.melbevan.weldevex.feature.vehicle.details.base.compose.VehicleOdometerData
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.components.listitems.ListItemStandardData
import kotlinx.coroutines.flow.FlowCollector
import snackbar.SnackbarMessage

/**
 * Turns the combined values into one UiState.Content. Kind 0 builds the non-fleet state; every
 * other kind builds the fleet state.
 */
class VehicleDetailsCombineLambda(val keys: Array<Pair<*, *>>, val kind: Int) :
    suspend (FlowCollector<UiState<VehicleDetailsUiState, ErrorState>>, Array<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<UiState<VehicleDetailsUiState, ErrorState>>, values: Array<Any?>) {
        // Each combined value belongs to the key at the same index.
        val data = LinkedHashMap<Any?, Any?>()
        // A values array longer than keys throws ArrayIndexOutOfBoundsException. If two pairs
        // share a key, the later value overwrites the earlier one.
        values.forEachIndexed { index, item ->
            val key = keys[index].first
            data[key] = item
        }
        // A key absent from keys reads as null. Casting null to a non-null type throws
        // NullPointerException, so HEADER, ODOMETER, REMOTE_COMMANDS, HEALTH_ITEMS, REFRESHING and
        // ERROR must always be supplied. Only the UiState class is checked at runtime, not its
        // type arguments, so a mismatched payload type fails later, where it is read. This branch
        // sets isFleetMode false. It passes reportIssuesUiState and leaves driver, location
        // history and the soft-gating banner unset.
        if (kind == 0) {
            collector.emit(
                UiState.Content(
                    data = VehicleDetailsUiState(
                        headerUiState = data[VehicleDetailsStateKeys.HEADER] as UiState<VehicleDetailsHeaderUiData, ErrorState>,
                        rangeUiState = data[VehicleDetailsStateKeys.RANGE] as UiState<VehicleOdometerData, ErrorState>?,
                        odometerUiState = data[VehicleDetailsStateKeys.ODOMETER] as UiState<VehicleOdometerData, ErrorState>,
                        remoteButtonsUiData = data[VehicleDetailsStateKeys.REMOTE_COMMANDS] as RemoteButtonsUiData,
                        garsaNexEntryUiState = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY] as UiState<GarsaNexEntryUiData, ErrorState>?,
                        garsaNexBottomSheetUiState = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET] as UiState<GarsaNexBottomSheetUiData, ErrorState>?,
                        inspectionUiState = data[VehicleDetailsStateKeys.INSPECTION] as UiState<InspectionUiData, ErrorState>?,
                        chargingUiState = data[VehicleDetailsStateKeys.CHARGING] as UiState<ChargeData, ErrorState>?,
                        newChargingUiState = data[VehicleDetailsStateKeys.NEW_CHARGING] as UiState<ChargeData, ErrorState>?,
                        reportIssuesUiState = data[VehicleDetailsStateKeys.REPORT_ISSUES] as UiState<ReportIssuesUiState, ErrorState>?,
                        healthItemsUiState = data[VehicleDetailsStateKeys.HEALTH_ITEMS] as UiState<List<ListItemStandardData>, ErrorState>,
                        healthIssuesUiState = data[VehicleDetailsStateKeys.HEALTH_ISSUES] as UiState<List<ListItemStandardData>, ErrorState>?,
                        locationUiState = data[VehicleDetailsStateKeys.LOCATION] as UiState<VehicleLocationData, ErrorState>?,
                        newLocationUiState = data[VehicleDetailsStateKeys.NEW_LOCATION] as UiState<VehicleLocationData, ErrorState>?,
                        driverPrivacyUiData = data[VehicleDetailsStateKeys.DRIVER_PRIVACY] as UiState<DriverPrivacyUiData?, ErrorState>?,
                        snackbarMessage = data[VehicleDetailsStateKeys.SNACKBAR] as SnackbarMessage?,
                        refreshing = data[VehicleDetailsStateKeys.REFRESHING] as Boolean,
                        isFleetMode = false
                    ),
                    error = data[VehicleDetailsStateKeys.ERROR] as ErrorState
                )
            )
        } else {
            // Any nonzero kind, negatives included, lands here with isFleetMode true. This branch
            // adds driver, location history and the LEARN_MORE flag. LEARN_MORE is cast to
            // non-null Boolean, so it must be present. reportIssuesUiState is not passed, so its
            // constructor default applies.
            collector.emit(
                UiState.Content(
                    data = VehicleDetailsUiState(
                        headerUiState = data[VehicleDetailsStateKeys.HEADER] as UiState<VehicleDetailsHeaderUiData, ErrorState>,
                        rangeUiState = data[VehicleDetailsStateKeys.RANGE] as UiState<VehicleOdometerData, ErrorState>?,
                        odometerUiState = data[VehicleDetailsStateKeys.ODOMETER] as UiState<VehicleOdometerData, ErrorState>,
                        remoteButtonsUiData = data[VehicleDetailsStateKeys.REMOTE_COMMANDS] as RemoteButtonsUiData,
                        garsaNexEntryUiState = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY] as UiState<GarsaNexEntryUiData, ErrorState>?,
                        garsaNexBottomSheetUiState = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET] as UiState<GarsaNexBottomSheetUiData, ErrorState>?,
                        driverUiState = data[VehicleDetailsStateKeys.DRIVER] as UiState<DriverInfoUiData, ErrorState>?,
                        inspectionUiState = data[VehicleDetailsStateKeys.INSPECTION] as UiState<InspectionUiData, ErrorState>?,
                        chargingUiState = data[VehicleDetailsStateKeys.CHARGING] as UiState<ChargeData, ErrorState>?,
                        newChargingUiState = data[VehicleDetailsStateKeys.NEW_CHARGING] as UiState<ChargeData, ErrorState>?,
                        healthItemsUiState = data[VehicleDetailsStateKeys.HEALTH_ITEMS] as UiState<List<ListItemStandardData>, ErrorState>,
                        healthIssuesUiState = data[VehicleDetailsStateKeys.HEALTH_ISSUES] as UiState<List<ListItemStandardData>, ErrorState>?,
                        locationUiState = data[VehicleDetailsStateKeys.LOCATION] as UiState<VehicleLocationData, ErrorState>?,
                        locationHistoryUiState = data[VehicleDetailsStateKeys.LOCATION_HISTORY] as UiState<VehicleLocationHistoryData, ErrorState>?,
                        newLocationUiState = data[VehicleDetailsStateKeys.NEW_LOCATION] as UiState<VehicleLocationData, ErrorState>?,
                        driverPrivacyUiData = data[VehicleDetailsStateKeys.DRIVER_PRIVACY] as UiState<DriverPrivacyUiData?, ErrorState>?,
                        snackbarMessage = data[VehicleDetailsStateKeys.SNACKBAR] as SnackbarMessage?,
                        showDriverScBannerSoftGating = data[VehicleDetailsStateKeys.LEARN_MORE] as Boolean,
                        refreshing = data[VehicleDetailsStateKeys.REFRESHING] as Boolean,
                        isFleetMode = true
                    ),
                    error = data[VehicleDetailsStateKeys.ERROR] as ErrorState
                )
            )
        }
    }
}
