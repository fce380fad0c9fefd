/*
 * Wraps many screen callbacks in one no-argument function object: the constructors only store
 * target, source, actionType and payload, and invoke() casts each of the other three to the types
 * the branch chosen by actionType expects. The three secondary constructors take the same values
 * in other orders and with narrower types, so callers can pass typed state holders or Serializable
 * values; the one that takes a BeforeUpdateAction fixes actionType to 5. Nothing is checked when
 * the object is built; arguments that don't match the chosen branch fail only when it is invoked.
 */
package app.ui.content

import android.util.Base64
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.BeforeUpdateAction
import app.badge.NavRoute
import app.checklist.ui2.ActionPairCoroutine
import app.gdpr.GdprOption
import app.lambdas.ViewModelActionFunction
import app.export.actions.LogbookExportScreenUiState
import app.main.NavBarState
import app.navigation5.NavArgsEncoder
import app.ui.components.DropDownSelectionData
import animationutil.NewRemoteButtonUiData
import animationutil.PulseEffectLambda
import animationutil.SnapToZeroLambda
import app.util.AppUtils
import app.util.NavigationHelper
import app.vehicle.actions.NavigateToAssociateVinDrivers
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDriverInfoItemViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.main.view.MainActivity
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callbacks of several screens; actionType selects which one runs.
class ActionLambda(
    private val target: Any?,
    private val source: Any?,
    private val actionType: Int,
    private val payload: Any?
) :
    () -> Unit {

    /**
     * Takes the state holders in another order and passes them on unchanged; actionType still
     * picks the branch.
     */
    constructor(target: MutableState<*>, payload: Any?, source: MutableState<*>, actionType: Int) : this(
        target,
        source,
        actionType,
        payload
    )

    /**
     * Always builds a type 5 action, so invoke runs source as a no-argument function and stores
     * what payload returns into target.
     */
    constructor(source: BeforeUpdateAction, target: MutableState<*>, payload: ViewModelActionFunction) : this(
        target,
        source,
        5,
        payload
    )

    /**
     * Same as the primary constructor with a Serializable source, for branches that read source as
     * a plain value such as a String.
     */
    constructor(source: Serializable, payload: Any?, target: MutableState<*>, actionType: Int) : this(
        target,
        source,
        actionType,
        payload
    )

    /**
     * Each branch is a separate callback; actionType values outside 0 to 16 all reach the vehicle
     * association branch at the end.
     */
    override fun invoke() {
        when (actionType) {

            // Type 0 stores the details of the chosen association in target, then sets the source
            // flag to true, in that order.
            0 -> {
                val details = (payload as BraleNiaInfo).details
                (target as MutableState<VehicleDetails?>).value = details
                (source as MutableState<Boolean>).value = true
            }
            1 -> {
                val stateValue = (payload as MutableIntState).intValue
                // target is a two-argument callback, and payload holds the selected tab index.
                val onGranted = target as (Any?, Any?) -> Unit
                val state = source as LogbookExportScreenUiState
                // 0 (the monthly tab) passes the selected month and its year, 1 (the yearly tab)
                // passes null and the selected year, and any other value does nothing.
                when (stateValue) {
                    0 -> onGranted(state.selectedMonthYear.first, state.selectedMonthYear.second)
                    1 -> onGranted(null, state.selectedYear)
                }
            }
            // Type 2 reads the question id from source and both issue ids from payload, then
            // passes all three to target in that order.
            2 -> {
                val questionId = (source as ChecklistStateQuestion).questionID
                val reportIssue = payload as ChecklistStateReportIssue
                val issueId = reportIssue.issueId
                val existingIssueId = reportIssue.existingIssueId
                (target as (Int?, Int?, Int?) -> Unit)(questionId, issueId, existingIssueId)
            }
            // Type 3 gives target the picked date in milliseconds, or null if none is picked, and
            // only then runs payload.
            3 -> {
                val selectedDateMillis = (source as DatePickerState).selectedDateMillis
                (target as (Long?) -> Unit)(selectedDateMillis)
                (payload as () -> Unit)()
            }
            // Type 4 starts the work in target's coroutine scope, so invoke returns before
            // ActionPairCoroutine.run finishes.
            4 -> {
                val pair = payload as Pair<*, () -> Unit>
                val action = source as ViewModelActionFunction
                val coroutine = ActionPairCoroutine(action, pair)
                (target as CoroutineScope).launch { coroutine.run() }
            }
            // Type 5 runs source first; payload is evaluated only after that, and its result
            // becomes target's value.
            5 -> {
                (source as () -> Unit)()
                val value = (payload as () -> Any?)()
                (target as MutableState<Any?>).value = value
            }
            // Type 6 uses target only as a guard: when it is null nothing happens; otherwise the
            // issue id from payload goes to source as FleetIssueDetailsArgs.
            6 -> if (target as String? != null) {
                val issueId = (payload as VehicleIssue).issueId
                val args = FleetIssueDetailsArgs(issueId)
                (source as (FleetIssueDetailsArgs) -> Unit)(args)
            }
            // Type 7 selects the source text in the drop-down, then runs the function stored as
            // the value of the payload map entry.
            7 -> {
                (target as DropDownSelectionData).onClick(source as String)
                ((payload as Map.Entry<*, *>).value as () -> Unit)()
            }
            // Type 8 writes the pair's first element to the state, then passes the value read back
            // from that state to payload.
            8 -> {
                val first = (source as Pair<*, *>).first
                val state = target as MutableState<Any?>
                state.value = first
                val value = state.value
                (payload as (Any?) -> Unit)(value)
            }
            // Type 9 passes the current index to target before running source.
            9 -> {
                val selectedIndex = (payload as MutableIntState).intValue
                (target as (Int) -> Unit)(selectedIndex)
                (source as () -> Unit)()
            }
            // Type 10 builds a PulseEffectLambda from the button data and the animatable inside a
            // coroutine launched in target's scope.
            10 -> {
                val animatable = source as Animatable<Float, AnimationVector1D>
                val buttonData = payload as NewRemoteButtonUiData
                (target as CoroutineScope).launch { PulseEffectLambda(buttonData, animatable) }
            }
            // Type 11 runs the snap effect in a coroutine in target's scope; onFinished is handed
            // to SnapToZeroLambda, which decides when it runs.
            11 -> {
                val animatable = source as Animatable<Float, AnimationVector1D>
                val onFinished = payload as () -> Unit
                val effect = SnapToZeroLambda(animatable, onFinished)
                (target as CoroutineScope).launch { effect() }
            }
            // Type 12 builds a vehicle from the source text with both other fields empty;
            // payload's data must be a MessageDetailsUiState, or the cast fails.
            12 -> {
                val vehicle = EvtaLiaVehicle(source as String, "", "")
                val displayType = ((payload as UiState<*, ErrorState>).data as MessageDetailsUiState).displayType
                (target as (EvtaLiaVehicle, MessageType) -> Unit)(vehicle, displayType)
            }
            // Type 13 reports the chosen GDPR type to source, then sets target to false.
            13 -> {
                val gdprType = (payload as GdprOption).type
                (source as (GdprType) -> Unit)(gdprType)
                (target as MutableState<Boolean>).value = false
            }
            // Type 14 navigates only when the tapped route differs from the current destination's
            // route; if there is no current destination, currentRoute is null and navigation
            // happens.
            14 -> {
                val destination = target as NavRoute
                val route = destination.route
                val currentRoute = (source as NavBarState).navController.currentDestination?.route
                if (route != currentRoute) {
                    val activity = payload as MainActivity
                    NavigationHelper.navigate(activity.appNavigator, destination.route)
                }
            }
            // Type 15 clears the threshold text and passes the cleared value with the setting's
            // unit and the setting itself to source.
            15 -> {
                val thresholdState = target as MutableState<String>
                thresholdState.value = ""
                val value = thresholdState.value
                val setting = payload as NotificationSetting
                // The setting must carry a low-range unit; if it is null, !! throws a
                // NullPointerException.
                val lowRangeThresholdUnit = setting.lowRangeThresholdUnit!!
                (source as (String, DistanceUnit, NotificationSetting) -> Unit)(value, lowRangeThresholdUnit, setting)
            }
            // Type 16: source holds a MutableState whose value is itself a State<Boolean>; if that
            // is true, target is set to true, otherwise the view model handles back.
            16 -> if (((source as MutableState<*>).value as State<Boolean>).value) {
                (target as MutableState<Boolean>).value = true
            } else {
                (payload as NotificationSettingsViewModel).onBackPressed()
            }
            else -> {
                // Default branch: payload is the vehicle id, target the view model and source the
                // advanced options text.
                val vehicleId = payload as String
                val viewModel = target as VehicleDriverInfoItemViewModel
                val advancedOptionsInfo = source as String
                // If the new association flow is disabled, this branch does nothing.
                if (viewModel.configProvider.isNewFMAssociationEnabled()) {
                    val driverInfo = AssociationDriverArgs(viewModel.currentVehicleId, vehicleId, advancedOptionsInfo)
                    // The event is posted whenever the flow is enabled; route navigation happens
                    // only when compose navigation is also enabled.
                    viewModel._event.value = NavigateToAssociateVinDrivers(driverInfo)
                    if (viewModel.configProvider.isComposeNavigationEnabled()) {
                        val appNavigator = viewModel.appNavigator
                        val destination = NavArgsEncoder.associationDriver
                        // The arguments travel in the route as URL-safe Base64 of their JSON form.
                        val json = AppUtils.toJsonString(driverInfo)
                        // URL_SAFE uses - and _ in place of + and /.
                        val encoded = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
                        // The encoded text is added to the route under the
                        // KEY_ASSOCIATION_DRIVER_ARGS key.
                        NavigationHelper.navigate(
                            appNavigator,
                            AppUtils.buildRoute(destination.route, "KEY_ASSOCIATION_DRIVER_ARGS" to encoded)
                        )
                    }
                }
            }
        }
    }
}
