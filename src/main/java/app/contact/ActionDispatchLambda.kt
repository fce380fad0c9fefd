/*
 * Bundles many small UI callbacks into one zero-argument function object whose behaviour is picked
 * by an integer code. Each branch casts the two captured values to the types that code expects. It
 * then starts an Android activity, forwards to a callback or view model, flips Compose state, or
 * builds a navigation route. The value of the chosen branch is what invoke returns, so some codes
 * yield a Boolean, a route or a UI state while most yield Unit. A caller must pair each code with
 * a receiver and argument of the matching types, since a mismatch fails at a cast or at first use.
 */
package app.contact

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logbook.state.LogBookContent
import app.logbook.state.LogBookScreenUiState
import app.logbook.state.OnRefresh
import app.navigation5.JalreRelNav
import app.navigation5.LocationHistoryNav
import app.navigation5.MimeDexNav
import app.navigation5.PelsaVoScreen
import app.util.appendPathParams
import app.util.navigate
import app.util.toJsonString
import app.vehicle.actions.VehicleHealthActions
import app.vehicle.report.ViewDependencies
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleReportIssueItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.ClimateBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.LockUnlockBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.logbook.Location
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.navigation.LocationHistoryArgs
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import fleet.battery.filter.FleetVehicleListMapper

/**
 * Runs one of several UI actions chosen by [type], using [receiver] and [argument] as its captured values.
 */
class ActionDispatchLambda(
    val type: Int,
    val receiver: Any?,
    val argument: Any?
) : Function0<Any?> {
    /**
     * The when expression is the result; every code outside 0 to 23, including negatives, falls
     * into the last branch.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val ctx = receiver as Context
                val phone = argument as String
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in after "tel:"; no
                    // call is placed, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    ctx.startActivity(intent)
                } catch (e: SecurityException) {
                    // Only these two exceptions are caught and both show the same toast; any other
                    // failure propagates to the caller.
                    Toast.makeText(ctx, "An error occurred", Toast.LENGTH_LONG).show()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(ctx, "An error occurred", Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                // The cast to a function type is unchecked, so a receiver of another function
                // shape fails only when it is called.
                val cb = receiver as (VehicleHealthSummary) -> Unit
                val item = argument as VehicleHealthSummary
                cb(item)
            }
            2 -> {
                val cb = receiver as (String) -> Unit
                // The callback gets the location's matchingAddress text, not the Location itself.
                val text = (argument as Location).matchingAddress
                cb(text)
            }
            3 -> {
                val state = receiver as MutableState<Pair<String, String>?>
                val launcher = argument as ManagedActivityResultLauncher<String, *>
                // A null state launches nothing and the branch yields null; otherwise only the
                // first string of the pair becomes the launcher input.
                state.value?.let { launcher.launch(it.first) }
            }
            4 -> {
                val launcher = receiver as ManagedActivityResultLauncher<Array<String>, *>
                val perms = argument as List<String>
                // The list is converted because the launcher takes Array<String>; an empty list
                // still launches.
                launcher.launch(perms.toTypedArray())
            }
            5 -> {
                (receiver as ManagedActivityResultLauncher<String, *>).launch(argument as String)
            }
            // The receiver runs first, and only then does the Boolean callback receive true.
            6 -> {
                (receiver as () -> Unit).invoke()
                (argument as (Boolean) -> Unit).invoke(true)
            }
            7 -> {
                (receiver as VehicleHealthActions).onPelsaVoClicked(argument as List<*>)
            }
            8 -> {
                val selected = argument as MutableState<Boolean>
                val chip = receiver as ChipData
                // The toggle comes before the click, so onClick sees the new value: false becomes
                // true and onClick(chipType, true) runs.
                selected.value = !selected.value
                chip.onClick(chip.chipType, selected.value)
            }
            9 -> {
                val selectedState = argument as MutableState<Boolean>
                val entry = receiver as Map.Entry<*, () -> Unit>
                // Selection is cleared before the entry's action runs, so the action already sees
                // it as false.
                selectedState.value = false
                entry.value.invoke()
            }
            10 -> {
                (receiver as (ElectricVehicleData) -> Unit).invoke(argument as ElectricVehicleData)
            }
            11 -> {
                val state = receiver as LazyListState
                // Counts trips across all map groups; groups of 3 and 2 trips give 5.
                val tripCount = (argument as LogBookContent).trips.values.flatten().size
                // Yields true only when the last visible item's zero-based index equals that
                // count, so with 5 trips index 5 must be visible; no visible items gives false.
                state.layoutInfo.visibleItemsInfo.lastOrNull()?.index == tripCount
            }
            12 -> {
                val currentLocale = argument as State<LogBookScreenUiState>
                // The refresh is requested for the tab currently held in the state's content.
                val vm = receiver as LogbookViewModel
                vm.onEvent(OnRefresh(currentLocale.value.content.currentTab))
            }
            13 -> {
                val deps = receiver as ViewDependencies
                val vehicle = argument as VehicleInfo
                // Unlike codes 16 to 18, this branch navigates by itself, and its args go in as
                // plain JSON without Base64.
                deps.appNavigator.navigate(
                    path = appendPathParams(
                        apiKey = LocationHistoryNav.route.apiKey,
                        pathParams = arrayOf(
                            "KEY_LOCATION_HISTORY_SCREEN_ARGS" to toJsonString(
                                LocationHistoryArgs(
                                    segmentId = vehicle.segmentId,
                                    vehicleId = vehicle.vehicleId,
                                    vin = vehicle.vin
                                )
                            ),
                        )
                    )
                )
            }
            14 -> {
                (receiver as NewVehicleLocationItemViewModel).onCardClicked(argument as LocationInfo)
            }
            15 -> {
                (receiver as RemoteControlButtonsViewModel).handleCommandSuccess(argument as RemoteControl)
            }
            16 -> {
                val vm = receiver as VehicleHealthItemsViewModel
                val vehicle = argument as JalreRel
                // Builds and returns the route path without navigating; the JSON args are Base64
                // encoded with the URL-safe alphabet, and a null currentVehicleId becomes an empty
                // string.
                appendPathParams(
                    apiKey = JalreRelNav.route.apiKey,
                    pathParams = arrayOf(
                        "KEY_JALREREL_DETAILS_SCREEN_ARGS" to Base64.encodeToString(
                            toJsonString(
                                JalreRelArgs(
                                    vehicleId = vm.currentVehicleId ?: "",
                                    jalreRel = vehicle
                                )
                            ).encodeToByteArray(),
                            Base64.URL_SAFE
                        ),
                    )
                )
            }
            17 -> {
                val vm = receiver as VehicleHealthItemsViewModel
                val id = argument as MimeDex
                // Same encoding and empty-id fallback as code 16, but under the route and key of
                // MimeDexNav.
                appendPathParams(
                    apiKey = MimeDexNav.route.apiKey,
                    pathParams = arrayOf(
                        "KEY_OIL_LIFE_SCREEN_ARGS" to Base64.encodeToString(
                            toJsonString(
                                MimeDexArgs(
                                    vehicleId = vm.currentVehicleId ?: "",
                                    mimeDex = id
                                )
                            ).encodeToByteArray(),
                            Base64.URL_SAFE
                        ),
                    )
                )
            }
            18 -> {
                val vm = receiver as VehicleHealthItemsViewModel
                val id = argument as List<*>
                // Returns the route from PelsaVoScreen.toRoute; the list elements are cast to
                // PelsaVo without a check, so a wrong element type fails only when read.
                PelsaVoScreen.toRoute(
                    PelsaVoArgs(
                        vehicleId = vm.currentVehicleId ?: "",
                        tyrePressures = id as List<PelsaVo>
                    )
                )
            }
            19 -> {
                (receiver as VehicleInspectionItemViewModel).navigateToChecklist(argument as String)
            }
            20 -> {
                // Only whether any issue is open is passed on: a count of 0 gives false, and 1 or
                // more gives true.
                val openIssues = argument as ChecklistOpenIssues
                (receiver as VehicleReportIssueItemViewModel).onReportIssuesClicked(openIssues.openIssueCount > 0)
            }
            21 -> {
                val mapper = argument as FleetVehicleListMapper
                val details = receiver as VehicleBatteryLevelDetails
                // Returns the mapper's UI state built from batteryRemaining alone, with the fuel
                // type fixed to ELECTRIC and the other inputs left null.
                mapper.vehicleRangeUiMapper.toUiState(
                    details.batteryRemaining,
                    null,
                    null,
                    FuelType.ELECTRIC,
                    null
                )
            }
            // Codes 15, 22 and 23 share one shape and differ only in which view model receives the
            // RemoteControl.
            22 -> {
                (receiver as ClimateBottomSheetViewModel).handleCommandSuccess(argument as RemoteControl)
            }
            23 -> {
                (receiver as LockUnlockBottomSheetViewModel).handleCommandSuccess(argument as RemoteControl)
            }
            else -> {
                // Hands the trip id and then the driver id, in that order, to the two-string
                // callback.
                val trip = argument as LogbookTrip
                (receiver as (String, String) -> Unit).invoke(trip.id, trip.driverId)
            }
        }
    }
}
