/*
 * Turns one array of combined values into a single vehicle details screen state and emits it.
 * invoke first pairs each value with the key at the same index of keys to build a map. It then
 * reads every screen field from that map by its VehicleDetailsStateKeys entry and casts it to the
 * field's declared type. kind picks between two layouts of the state, which differ in the fleet
 * manager flag and in which optional items are filled. Nothing is kept between calls: each
 * invocation builds its map anew and emits once.
 */
package app.vehicle.actions

import animationutil.GarsaNexBottomSheetUiData
import animationutil.RemoteCommandEntryPointUiData
import app.compose2.VehicleIssuesCardUiState
import app.lights.VehicleOdometerData
import app.lights.VehicleRangeData
import app.vehicledetails.VehicleDetailsHeaderUiData
import com.melbevan.weldevex.feature.vehicle.details.model.charingStatusItems.BatteryChargingStatusItem
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.components.listitems.ListItemStandardData
import kotlinx.coroutines.flow.FlowCollector
import snackbar.SnackbarMessage

/**
 * keys and values must line up by position, so keys[i].first names the field that values[i] fills.
 * Only the first element of each pair is read. kind is fixed at construction, so one instance
 * always builds the same layout.
 */
class VehicleDetailsCombineLambda(val keys: Array<Pair<*, *>>, val kind: Int) :
    suspend (FlowCollector<UiState<VehicleDetailsUiState, ErrorState>>, Array<Any?>) -> Unit {
    /**
     * collector receives exactly one UiState.Content per call. If an index or a cast throws first,
     * nothing is emitted and the exception leaves invoke. The map is local, so two calls never see
     * each other's values.
     */
    override suspend operator fun invoke(collector: FlowCollector<UiState<VehicleDetailsUiState, ErrorState>>, values: Array<Any?>) {
        // Each combined value belongs to the key at the same index.
        val data = LinkedHashMap<Any?, Any?>()
        // values may be shorter than keys, which leaves the later keys unset; if values is longer,
        // keys[index] throws ArrayIndexOutOfBoundsException. Example: keys (HEADER, _), (RANGE, _)
        // with values [h, r] gives {HEADER=h, RANGE=r}. Every other key then reads null, so the
        // ODOMETER cast below fails.
        values.forEachIndexed { index, item ->
            val key = keys[index].first
            // A key that appears twice keeps the value at the higher index, because a later put
            // replaces the earlier one. The lookups below go through equals and hashCode, so each
            // first element must equal the matching VehicleDetailsStateKeys entry for its value to
            // be found.
            data[key] = item
        }
        // A key absent from keys reads as null. Casting null to a non-null type throws
        // NullPointerException, so HEADER, ODOMETER, REMOTE_COMMANDS, HEALTH_ITEMS, REFRESHING and
        // ERROR must always be supplied. Only the UiState class is checked at runtime, not its
        // type arguments, so a mismatched payload type fails later, where it is read. This branch
        // sets isFleetManager false. It passes reportIssueItem and leaves driver, location
        // history and the soft-gating banner unset.
        if (kind == 0) {
            // Nullable entries such as RANGE, INSPECTION or SNACKBAR may be missing and become
            // null fields. An entry present with the wrong class, such as a REFRESHING value that
            // is not a Boolean, throws ClassCastException. The state goes out wrapped in
            // UiState.Content together with the ERROR entry, and no other UiState variant is
            // emitted here. emit suspends until the downstream collector has taken the value.
            collector.emit(
                UiState.Content(
                    data = VehicleDetailsUiState(
                        header = data[VehicleDetailsStateKeys.HEADER] as UiState<VehicleDetailsHeaderUiData, ErrorState>,
                        vehicleRangeItem = data[VehicleDetailsStateKeys.RANGE] as UiState<VehicleRangeData, ErrorState>?,
                        odometerReadingItem = data[VehicleDetailsStateKeys.ODOMETER] as UiState<VehicleOdometerData, ErrorState>,
                        remoteButtonItems = data[VehicleDetailsStateKeys.REMOTE_COMMANDS] as RemoteButtonsUiData,
                        garsaNexEntryButtons = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY] as UiState<List<RemoteCommandEntryPointUiData>, ErrorState>?,
                        garsaNexBottomSheet = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET] as UiState<GarsaNexBottomSheetUiData, ErrorState>?,
                        inspectionItem = data[VehicleDetailsStateKeys.INSPECTION] as UiState<ListItemStandardData, ErrorState>?,
                        chargingStatusItem = data[VehicleDetailsStateKeys.CHARGING] as UiState<BatteryChargingStatusItem, ErrorState>?,
                        newChargingStatusItem = data[VehicleDetailsStateKeys.NEW_CHARGING] as UiState<String, ErrorState>?,
                        reportIssueItem = data[VehicleDetailsStateKeys.REPORT_ISSUES] as UiState<ListItemStandardData, ErrorState>?,
                        vehicleHealthItems = data[VehicleDetailsStateKeys.HEALTH_ITEMS] as UiState<List<ListItemStandardData>, ErrorState>,
                        vehicleIssuesCard = data[VehicleDetailsStateKeys.HEALTH_ISSUES] as UiState<VehicleIssuesCardUiState, ErrorState>?,
                        vehicleLocationItem = data[VehicleDetailsStateKeys.LOCATION] as UiState<ListItemStandardData, ErrorState>?,
                        newVehicleLocationItem = data[VehicleDetailsStateKeys.NEW_LOCATION] as UiState<VehicleLocationCardContent, ErrorState>?,
                        driverPrivacyItem = data[VehicleDetailsStateKeys.DRIVER_PRIVACY] as UiState<ListItemStandardData, ErrorState>?,
                        showSnackbar = data[VehicleDetailsStateKeys.SNACKBAR] as SnackbarMessage?,
                        isRefreshing = data[VehicleDetailsStateKeys.REFRESHING] as Boolean,
                        isFleetManager = false
                    ),
                    error = data[VehicleDetailsStateKeys.ERROR] as ErrorState
                )
            )
        } else {
            // Any nonzero kind, negatives included, lands here with isFleetManager true. This branch
            // adds driver, location history and the LEARN_MORE flag. LEARN_MORE is cast to
            // non-null Boolean, so it must be present. reportIssueItem is not passed, so its
            // constructor default applies.
            collector.emit(
                UiState.Content(
                    data = VehicleDetailsUiState(
                        header = data[VehicleDetailsStateKeys.HEADER] as UiState<VehicleDetailsHeaderUiData, ErrorState>,
                        vehicleRangeItem = data[VehicleDetailsStateKeys.RANGE] as UiState<VehicleRangeData, ErrorState>?,
                        odometerReadingItem = data[VehicleDetailsStateKeys.ODOMETER] as UiState<VehicleOdometerData, ErrorState>,
                        remoteButtonItems = data[VehicleDetailsStateKeys.REMOTE_COMMANDS] as RemoteButtonsUiData,
                        garsaNexEntryButtons = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY] as UiState<List<RemoteCommandEntryPointUiData>, ErrorState>?,
                        garsaNexBottomSheet = data[VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET] as UiState<GarsaNexBottomSheetUiData, ErrorState>?,
                        driverInfoItem = data[VehicleDetailsStateKeys.DRIVER] as UiState<ListItemStandardData, ErrorState>?,
                        inspectionItem = data[VehicleDetailsStateKeys.INSPECTION] as UiState<ListItemStandardData, ErrorState>?,
                        chargingStatusItem = data[VehicleDetailsStateKeys.CHARGING] as UiState<BatteryChargingStatusItem, ErrorState>?,
                        newChargingStatusItem = data[VehicleDetailsStateKeys.NEW_CHARGING] as UiState<String, ErrorState>?,
                        vehicleHealthItems = data[VehicleDetailsStateKeys.HEALTH_ITEMS] as UiState<List<ListItemStandardData>, ErrorState>,
                        vehicleIssuesCard = data[VehicleDetailsStateKeys.HEALTH_ISSUES] as UiState<VehicleIssuesCardUiState, ErrorState>?,
                        vehicleLocationItem = data[VehicleDetailsStateKeys.LOCATION] as UiState<ListItemStandardData, ErrorState>?,
                        locationHistoryItem = data[VehicleDetailsStateKeys.LOCATION_HISTORY] as UiState<ListItemStandardData, ErrorState>?,
                        newVehicleLocationItem = data[VehicleDetailsStateKeys.NEW_LOCATION] as UiState<VehicleLocationCardContent, ErrorState>?,
                        driverPrivacyItem = data[VehicleDetailsStateKeys.DRIVER_PRIVACY] as UiState<ListItemStandardData, ErrorState>?,
                        showSnackbar = data[VehicleDetailsStateKeys.SNACKBAR] as SnackbarMessage?,
                        showLearnMoreItem = data[VehicleDetailsStateKeys.LEARN_MORE] as Boolean,
                        isRefreshing = data[VehicleDetailsStateKeys.REFRESHING] as Boolean,
                        isFleetManager = true
                    ),
                    error = data[VehicleDetailsStateKeys.ERROR] as ErrorState
                )
            )
        }
    }
}
