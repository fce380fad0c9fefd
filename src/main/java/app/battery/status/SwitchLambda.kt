/*
 * Packs many unrelated one-argument callbacks into a single function type. An instance fixes a
 * receiver and a case number when it is built, and each invoke casts its argument and the receiver
 * to the types that case expects, then runs that case. The cases fall into three groups. Mappers
 * turn network responses into model objects. Reducers return a copied UI state with one field
 * replaced. The rest are side-effecting callbacks that forward to view models, views, focus, the
 * keyboard, semantics or graphics layers. Nothing is shared between instances and the receiver
 * never changes, so invoke can be repeated, except where the receiver is a continuation.
 */
package app.battery.status

import analytics.AmplitudeConfiguration
import analytics.AnalyticsSettings
import analytics.EventCategory
import analytics.eventCategories
import app.base.AssociationDriverState
import app.checklist.flow.DriverDataAdapter
import app.checklist.loading.ProductivityUiState
import app.data.MediaHandler
import app.database.TaskHost
import app.export.actions.YearSelected
import listitem.FleetManagerActionLambda
import app.listitem.ListItemControlCheckboxData
import app.listitem.ListItemControlSwitchData
import app.listitem.ListItemRadioButtonData
import app.listitem.ListItemStandardData
import app.navigation3.StandaloneIssueUiState
import app.notify.TimeProvider
import app.remote.switchmaps.CommandStatusConflict
import app.remote.switchmaps.CommandStatusError
import app.resources.StringResources
import app.text.DataConstraints
import components.setSemanticDrawableId
import accessibilitysettings.AccessibilityState
import checklist.ResourceProviderHolder

import androidx.camera.view.PreviewView
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.feature.vehicle.location.history.model.Location
import com.melbevan.weldevex.feature.vehicle.location.history.model.TripDetails
import com.melbevan.weldevex.feature.vehicle.location.history.model.TripError
import com.melbevan.weldevex.feature.vehicle.location.history.model.TripEventType
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.ClimateCapability
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.LockUnlockCapability
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandIssued
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.model.user.UserRole
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo
import app.navigation3.StandaloneIssueListItem
import com.melbevan.weldevex.lib.network.response.LocationHistoryResponse
import com.melbevan.weldevex.lib.network.response.RemoteCommandCapabilitiesResponse
import com.melbevan.weldevex.lib.network.response.RemoteCommandResponse
import com.melbevan.weldevex.lib.network.response.UserDetailsResponse
import com.melbevan.weldevex.lib.network.response.VehicleIssuesResponse

import java.io.File
import java.io.FileFilter
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/** Lambdas of several screens and mappers, picked by [caseIndex] and bound to [receiver]. */
class SwitchLambda(val receiver: Any?, val caseIndex: Int) : (Any) -> Any? {
    /**
     * Returns the case's computed value when the branch returns one; branches that only perform an
     * action fall through to the final Unit. A receiver or argument of the wrong type throws
     * ClassCastException at the cast. Casts to generic types such as Map, State, ResultType or
     * CancellableContinuation check only the outer class, so a wrong type parameter surfaces
     * later, where the value is used.
     */
    override fun invoke(p1: Any): Any? {
        // Any caseIndex outside 0 to 28, negative ones included, reaches the else branch and is
        // handled as a remote command response.
        when (caseIndex) {
            0 -> {
                // The sort order is forwarded to the view model and the case yields Unit.
                val filter = p1 as SortingOrder
                (receiver as FleetManagerBatteryLevelsViewModel).onSortingClicked(filter)
            }
            1 -> {
                val item = p1 as ChecklistSectionQuestion
                // True only when the question's vehicleItem equals the resource string for "other"
                // exactly; the comparison is case-sensitive.
                return item.vehicleItem == (receiver as ResourceProviderHolder).
                resourceProvider.getString(StringResources.other)
            }
            2 -> {
                val vehicle = p1 as VehicleIssuesResponse
                // The second component of the TaskHost receiver is cast to MediaHandler; the issue
                // and summary fields are built from the response alone.
                val receiver = (receiver as TaskHost).second as MediaHandler
                return with(receiver) {
                    // A null issues list gives an empty list and null entries are dropped, so the
                    // summary always carries a non-null list.
                    val issues = vehicle.issues
                        ?.filterNotNull()
                        ?.map {
                            // Source strings are matched exactly, so a null or unrecognised
                            // source, for example "diagnostics" in lower case, becomes
                            // USER_GENERATED. Images always start empty. A missing service rule
                            // reference becomes one with empty name and id and isDefault false, so
                            // callers never see null there.
                            VehicleIssue(
                                issueId = it.issueId.toString(),
                                severity = MediaHandler.toHealthCategory(severity = it.severity),
                                source = when (it.source) {
                                    "DIAGNOSTICS" -> IssueSource.DIAGNOSTICS
                                    "TELEMATICS" -> IssueSource.TELEMATICS
                                    "SERVICE_RULE" -> IssueSource.SERVICE_RULE
                                    "PROGNOSTICS" -> IssueSource.PROGNOSTICS
                                    "RECALL" -> IssueSource.RECALL
                                    "DRIVER_REPORTED" -> IssueSource.DRIVER_REPORTED
                                    else -> IssueSource.USER_GENERATED
                                },
                                sourceId = it.sourceId.orEmpty(),
                                name = it.name.orEmpty(),
                                description = it.description.orEmpty(),
                                images = emptyList(),
                                serviceRuleReference = it.serviceRuleReference?.let { serviceRuleReference ->
                                    com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference(
                                        name = serviceRuleReference.name,
                                        id = serviceRuleReference.id,
                                        isDefault = serviceRuleReference.isDefault
                                    )
                                }
                                    ?: com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference(
                                        name = "",
                                        id = "",
                                        isDefault = false
                                    ),
                                recommendedAction = it.recommendedAction.orEmpty(),
                                createdDate = it.createdDate.orEmpty()
                            )
                        } ?: emptyList()
                    // Nullable text fields become empty strings. Battery level and range stay
                    // nullable while their units default to empty, so a response without battery
                    // data still yields a VehicleRangeLevelInfo, with null level and range.
                    return VehicleHealthSummary(
                        vin = vehicle.vin.orEmpty(),
                        name = vehicle.name.orEmpty(),
                        manufacturer = vehicle.manufacturer.orEmpty(),
                        model = vehicle.model.orEmpty(),
                        modelYear = vehicle.modelYear.toString(),
                        healthCategory = MediaHandler.toHealthCategory(severity = vehicle.healthStatus),
                        issues = issues,
                        vehicleImage = EmptyVehicleImage,
                        batteryRemaining = VehicleRangeLevelInfo(
                            level = vehicle.batteryRemaining?.level,
                            levelUnit = vehicle.batteryRemaining?.levelUnit.orEmpty(),
                            rangeRemaining = vehicle.batteryRemaining?.rangeRemaining,
                            rangeRemainingUnit = vehicle.batteryRemaining?.rangeRemainingUnit.orEmpty()
                        ),
                        uuid = vehicle.uuid.orEmpty(),
                        segmentId = vehicle.segmentId.orEmpty(),
                        fuelType = vehicle.fuelType.orEmpty(),
                    )
                }
            }
            3 -> {
                val currentState = p1 as StandaloneIssueUiState
                // Replaces the item list with the receiver map's keys, in the map's iteration
                // order. The map's values are ignored and every other field of the state is kept.
                return currentState.copy(
                    items = (receiver as Map<StandaloneIssueListItem, *>).keys.toList()
                )
            }
            4 -> {
                // Wraps the year in a YearSelected event for the export view model.
                val year = p1 as Int
                (receiver as LogbookExportViewModel).onEvent(YearSelected(year))
            }
            5 -> {
                val textView = p1 as android.widget.TextView
                // The receiver string is parsed as HTML, and the styled result replaces the
                // TextView's text on every call. FROM_HTML_MODE_LEGACY is the flag passed to the
                // two-argument fromHtml.
                @Suppress("DEPRECATION")
                textView.text = android.text.Html.fromHtml(
                    (receiver as String),
                    android.text.Html.FROM_HTML_MODE_LEGACY
                )
            }
            6 -> {
                val value = p1 as String
                return with(receiver as DataConstraints) {
                    // Returns null when the value starts with an allowed prefix followed by a
                    // colon, and the value itself otherwise. Example: with "abc" in
                    // allowedPrefixes, "abc:1" gives null while "xyz:1" is returned unchanged. A
                    // leading colon gives colonIndex 0 and no colon gives -1, so both count as no
                    // prefix and the value is returned.
                    val colonIndex = value.indexOf(':')
                    val isAllowedPrefix = colonIndex > 0 &&
                            value.substring(0, colonIndex) in DataConstraints.allowedPrefixes
                    value.takeIf { !isAllowedPrefix }
                }
            }
            7 -> {
                val settings = p1 as AnalyticsSettings
                with(receiver as AmplitudeConfiguration) {
                    // Replaces the whole category set on each call rather than adding to it, so a
                    // flag turned off removes its category. With all four flags false, the set is
                    // empty.
                    this.eventCategories = with(settings) {
                        buildSet {
                            if (sessions) add(EventCategory.SESSIONS)
                            if (appLifecycles) add(EventCategory.APP_LIFECYCLES)
                            if (deepLinks) add(EventCategory.DEEP_LINKS)
                            if (screenViews) add(EventCategory.SCREEN_VIEWS)
                        }
                    }
                }
            }
            8 -> {
                val state = p1 as ProductivityUiState
                // Copies the state with the receiver vehicle's vin and keeps every other field.
                return state.copy(
                    vin = (receiver as Vehicle).vin
                )
            }
            9 -> {
                // Resumes the suspended caller with the string. A continuation accepts only one
                // resume, so an instance bound to it should be invoked at most once.
                val value = p1 as String
                (receiver as CancellableContinuation<String>).resume(value)
            }
            10 -> {
                val currentState = p1 as AssociationDriverState
                with(receiver as AssociationDriverArgs) {
                    // The args carry only the driver id and name, so companyId and
                    // associationState are left empty.
                    val associationDriver = AssociationDriver(
                        companyId = "",
                        driverId = driverId,
                        driverName = driverName,
                        associationState = ""
                    )
                    // Sets the selected driver and keeps every other field of the state.
                    return currentState.copy(
                        selectedDriver = associationDriver
                    )
                }
            }
            11 -> {
                val locationHistoryResponse = p1 as LocationHistoryResponse
                // The TaskHost receiver's second component is cast to TimeProvider. The trip list
                // is built from the response alone, with timestamps, distance and coordinates
                // copied unchanged.
                val receiver = (receiver as TaskHost).second as TimeProvider
                return with(receiver) {
                    // Each trip maps to one TripDetails, in the same order. Event types are
                    // lowered with Locale.ROOT on both sides, so "Speeding" and "SPEEDING" both
                    // give SPEEDING, while any other type becomes UNKNOWN. path stays null when
                    // the response has no coordinate list, whereas errors and events are mapped
                    // without a null check.
                    val locationHistoryList = locationHistoryResponse.trips.map { trip ->
                        TripDetails(
                            addressStart = trip.addressStart,
                            addressEnd = trip.addressEnd,
                            driverName = trip.driverName,
                            errors = trip.errors.map { TripError(it.message) },
                            events = trip.events.map { event ->
                                // Event types are compared case-insensitively
                                when (event.eventType.lowercase(Locale.ROOT)) {
                                    "SPEEDING".lowercase(Locale.ROOT) -> TripEventType.SPEEDING
                                    "SPEEDING_OVER_POSTED".lowercase(Locale.ROOT) -> TripEventType.SPEEDING_OVER_POSTED
                                    "SEATBELT_OFF".lowercase(Locale.ROOT) -> TripEventType.SEATBELT_OFF
                                    else -> TripEventType.UNKNOWN
                                }
                            },
                            latitudeStart = trip.latitudeStart,
                            latitudeEnd = trip.latitudeEnd,
                            longitudeStart = trip.longitudeStart,
                            longitudeEnd = trip.longitudeEnd,
                            tripDistance = trip.tripDistance,
                            tripStartedAt = trip.tripStartedAt,
                            tripEndedAt = trip.tripEndedAt,
                            vehicleUuid = trip.vehicleUuid,
                            tripUuid = trip.tripUuid,
                            path = trip.locationCoordinateResponse?.map { Location(it.latitude, it.longitude) }

                        )
                    }
                    // The with block's last expression, the mapped list, is the value this case
                    // returns.
                    locationHistoryList
                }
            }
            12 -> {
                val value = p1 as File
                // Lists the entries of the argument directory that the receiver filter accepts.
                // java.io returns null rather than throwing when the argument is not a directory
                // or cannot be read.
                return value.listFiles(receiver as FileFilter)
            }
            13 -> {
                val value = p1 as File
                // Renames the argument file to the receiver path and returns the Boolean result.
                // Failure is reported as false, not as an exception.
                return value.renameTo(receiver as File)
            }
            // Ignores the argument and hands back the same PreviewView on every call.
            14 -> return receiver as PreviewView
            15 -> {
                val focusState = p1 as FocusState
                // Runs the receiver callback only when the new focus state is focused. Losing
                // focus does nothing, and each new gain of focus runs it again.
                if (focusState.isFocused) {
                    (receiver as () -> Unit).invoke()
                }
            }
            // Ignores the argument; a null controller makes this a no-op.
            16 -> {
                (receiver as SoftwareKeyboardController?)?.hide()
            }
            17 -> {
                val state = p1 as AccessibilityState
                // The receiver is not used. The state gets the default locale read at the time of
                // the call, so a later locale change shows on the next invoke.
                val locale = Locale.getDefault()
                return state.copy(selectedLanguageDropDownItem = locale)
            }
            18 -> {
                val userDetailsResponse = p1 as UserDetailsResponse
                // userType must match "DRIVER" or "FLEET_MANAGER" exactly; null or any other
                // value, including a different case, gives UNKNOWN. The response's
                // companyCountryCode fills countryCode, and other null text fields become empty
                // strings.
                return UserDetails(
                    companyId = userDetailsResponse.companyId.orEmpty(),
                    companyName = userDetailsResponse.companyName.orEmpty(),
                    countryCode = userDetailsResponse.companyCountryCode.orEmpty(),
                    userRole = when (userDetailsResponse.userType) {
                        "DRIVER" -> UserRole.DRIVER
                        "FLEET_MANAGER" -> UserRole.FLEET_MANAGER
                        else -> UserRole.UNKNOWN
                    },
                    userId = userDetailsResponse.userId.orEmpty()
                )
            }
            19 -> {
                val state = p1 as FleetManagerIssuesUiState
                // Puts in the receiver's reminders and clears isLoading in the same copy, so both
                // changes appear together in one state.
                return state.copy(
                    issueReminders = receiver as FleetManagerIssueRemindersUiState,
                    isLoading = false
                )
            }
            20 -> {
                return with(p1 as GraphicsLayerScope) {
                    // Reads the State's current value on every call and applies it as the Z
                    // rotation, in degrees. The lambda ends in an assignment, so this case returns
                    // Unit.
                    rotationZ = ((receiver as State<Float>).value)
                }
            }
            21 -> {
                val reportIssueState = p1 as ReportIssueState
                // A non-empty issue list gives Success wrapping the same state. An empty list
                // gives a generic error around a new Exception with no message.
                return if (reportIssueState.issues.isNotEmpty()) {
                    ResultType.Success(reportIssueState)
                } else {
                    ResultType.Error(ErrorState.GenericError(Exception()))
                }
            }
            // Tags the semantics node with the receiver's leading icon. Cases 23, 24 and 26 do the
            // same for radio button, switch and standard list item data.
            22 -> setSemanticDrawableId(p1 as SemanticsPropertyReceiver, (receiver as ListItemControlCheckboxData).leadingIcon)
            23 -> setSemanticDrawableId(p1 as SemanticsPropertyReceiver, (receiver as ListItemRadioButtonData).leadingIcon)
            24 -> setSemanticDrawableId(p1 as SemanticsPropertyReceiver, (receiver as ListItemControlSwitchData).leadingIcon)
            25 -> {
                val tag = p1 as String
                (receiver as FleetManagerActionLambda).action.invoke(tag)
            }
            26 -> setSemanticDrawableId(p1 as SemanticsPropertyReceiver, (receiver as ListItemStandardData).leadingIcon)
            27 -> {
                // Hands the result, success or error, to the report-issue view model. The cast
                // checks only that the argument is a ResultType.
                val result = p1 as ResultType<ReportIssueState>
                (receiver as ReportIssueViewModel).handleReportIssuesResult(result)
            }
            28 -> {
                val data = p1 as RemoteCommandCapabilitiesResponse
                // Copies the lock flag and the climate flag with its expiry. lockCapability and
                // climateCapability are read without null checks.
                return RemoteCommandCapabilities(
                    lockUnlockCapability = LockUnlockCapability(data.lockCapability.enabled),
                    climateCapability = ClimateCapability(
                        enabled = data.climateCapability.enabled,
                        expiresAt = data.climateCapability.expiresAt
                    ),
                    isElectric = data.isElectric
                )
            }
            else -> {
                val response = p1 as RemoteCommandResponse
                @Suppress("NAME_SHADOWING")
                val receiver = (receiver as DriverDataAdapter)
                return with(receiver) {
                    val commandId = response.commandId
                    // A status code of exactly "452" maps to CommandStatusConflict and any other
                    // code to CommandStatusError. A null code leaves failureReason null, so
                    // failureReason is null only when the response carries no status code.
                    val commandStatusError = response.commandStatusCode?.let {
                        if (it == "452") CommandStatusConflict else CommandStatusError
                    }
                    RemoteCommandIssued(
                        commandId = commandId,
                        failureReason = commandStatusError
                    )
                }
            }
        }
        // Reached by every case that does not return its own value, so action-only callbacks yield
        // Unit.
        return Unit
    }
}
