/*
 * Wraps a one-argument callback as a Kotlin function reference whose target is chosen by an
 * integer kind, so one class can stand in for many view model and event buffer method references.
 * Each constructor passes arity 1, the receiver, an owner class, a method name and a JVM signature
 * to FunctionReferenceImpl, which holds them as the reference's name and signature, and then
 * stores the kind. When the reference is called, invoke casts the stored receiver and the argument
 * to the types for that kind. It then either calls one method or runs an inline body that edits
 * preferences, launches a coroutine, locks the buffer or navigates.
 */
package app.lambdas

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.amplitude.android.migration.DatabaseStorage as EventBuffer
import app.startup.PrivacyAnalyticsSettings as ConsentRepository
import app.coroutines.CoroutineContexts
import app.map.vehiclelocation.VehicleAction
import app.map.vehiclelocation.VehicleEvent
import app.navigation3.NavigationCommand
import app.navigation5.AccessibilityRoute
import app.navigation5.DebugSettingsScreen
import app.navigation5.LicensesRoute
import app.navigation5.LogbookRoute
import app.navigation5.NotificationSettingsRoute
import app.navigation5.PrivacySettingsRoute
import app.navigation5.TermsSettingsScreen
import app.navigation5.UnitsRoute
import storage.AmplitudeExperiments as PreferenceStore
import app.report.issues.addImageToIssueLambda
import app.report.issues.resolveGalleryImageCoroutine
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function reference that dispatches its single argument to the view model or
 * event buffer method selected by [kind].
 */
class ViewModelFunctionReference : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Chooses both the branch taken in invoke and, through the constructors, the name and
     * signature reported for the reference; it is set once at construction and never changes.
     */
    val kind: Int

    /**
     * Used when the receiver is statically an EventBuffer: kind 11 maps to removeIdentify, kind 12
     * to removeInterceptedIdentify, and any other kind to removeEvent, which is what invoke runs
     * for kind 10.
     */
    constructor(buffer: EventBuffer, kind: Int) : super(
        1,
        buffer,
        EventBuffer::class.java,
        when (kind) {
            11 -> "removeIdentify"
            12 -> "removeInterceptedIdentify"
            else -> "removeEvent"
        },
        when (kind) {
            11 -> "removeIdentify(J)V"
            12 -> "removeInterceptedIdentify(J)V"
            else -> "removeEvent(J)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * Kotlin picks this overload over the Any one whenever the receiver's static type is
     * ReportIssueViewModel, so these names must match what invoke runs. Kind 6 reports
     * imageCaptured, 8 reports addImageFromGallery, and 7 and all other kinds report
     * onPermissionDenied.
     */
    constructor(viewModel: ReportIssueViewModel, kind: Int) : super(
        1,
        viewModel,
        ReportIssueViewModel::class.java,
        when (kind) {
            6 -> "imageCaptured"
            7 -> "onPermissionDenied"
            8 -> "addImageFromGallery"
            else -> "onPermissionDenied"
        },
        when (kind) {
            6 -> "imageCaptured(Ljava/lang/String;)V"
            7 -> "onPermissionDenied(Ljava/lang/String;)V"
            8 -> "addImageFromGallery(Landroid/net/Uri;)V"
            else -> "onPermissionDenied(Ljava/lang/String;)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * Takes no kind because the metadata is fixed to onEvent; kind 28 is the branch in invoke that
     * calls LocationSearchViewModel.onEvent.
     */
    constructor(viewModel: LocationSearchViewModel) : super(
        1,
        viewModel,
        LocationSearchViewModel::class.java,
        "onEvent",
        "onEvent(Lcom/melbevan/weldevex/feature/base/viewmodels/state/UiEvent;)V",
        0
    ) {
        // Hard-coded so that invoke dispatches to the LocationSearchViewModel branch.
        this.kind = 28
    }

    /**
     * Fallback for every other receiver type; the owner, name and signature all come from
     * referenceTarget, which builds a fresh Triple on each of its three calls.
     */
    constructor(receiver: Any, kind: Int) : super(
        1,
        receiver,
        referenceTarget(kind).first,
        referenceTarget(kind).second,
        referenceTarget(kind).third,
        0
    ) {
        this.kind = kind
    }

    /**
     * If the receiver or p1 does not match the types cast for the current kind, the cast throws
     * ClassCastException before any method runs. Every branch's own result is discarded, and Unit
     * is returned.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as StandaloneCategoryViewModel).onCategoryClicked(p1 as String)
            1 -> (receiver as StandaloneCategoryViewModel).onEvent(p1 as NavigationCommand)
            2 -> (receiver as VehicleHistoryViewModel).onConfirmChangeAssociatedVehicleClicked(p1 as VehicleDetails)
            // Before any navigation happens, the consent choice is written straight to the
            // preference store's SharedPreferences under KEY_ANALYTICS_ENABLED and also passed to
            // setAnalyticsEnabled.
            3 -> {
                val viewModel = receiver as ConsentOptionsViewModel
                // Casts the view model's repository to the consent repository so its preference
                // store can be reached.
                val repo = viewModel.repository as ConsentRepository
                (repo.preferenceStore as PreferenceStore).sharedPreferences.edit()
                    .putBoolean("KEY_ANALYTICS_ENABLED", p1 as Boolean)
                    .apply()
                (viewModel.repository as ConsentRepository).setAnalyticsEnabled(p1 as Boolean)
                // Runs after both writes; apply queues the disk write asynchronously, but the
                // in-memory value is already updated for anything the navigation step reads.
                viewModel.checkUserTypeAndNavigate()
            }
            // Casting to Number lets either an Int or a Long timestamp through; toLong widens it,
            // so 5 becomes 5L.
            4 -> (receiver as LocationHistoryViewModel).onDateSelected((p1 as Number).toLong())
            5 -> (receiver as ReportIssueViewModel).onPermissionDenied(p1 as String)
            6 -> {
                val path = p1 as String
                val viewModel = receiver as ReportIssueViewModel
                // Adds the captured image in a coroutine on the injected default dispatcher, so
                // invoke returns before the image is attached to the issue.
                viewModel.viewModelScope.launch(
                    (viewModel.coroutineDispatchers as CoroutineContexts).defaultDispatcher.value as CoroutineContext,
                    block = { viewModel.addImageToIssueLambda(path) }
                )
            }
            7 -> (receiver as ReportIssueViewModel).onPermissionDenied(p1 as String)
            8 -> {
                val uri = p1 as Uri
                val viewModel = receiver as ReportIssueViewModel
                // No context is given, so the coroutine runs in viewModelScope's own context. Like
                // kind 6, it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = { resolveGalleryImageCoroutine(viewModel, uri) }
                )
            }
            9 -> (receiver as ReportIssueViewModel).askToDeleteImage(p1 as ImageInfo)
            10 -> {
                val time = (p1 as Number).toLong()
                val watcher = receiver as EventBuffer
                // Holding the buffer's monitor serialises this removal with any other code that
                // locks the same EventBuffer instance.
                synchronized(watcher) {
                    watcher.removeEvent(time)
                }
            }
            11 -> {
                val time = (p1 as Number).toLong()
                val watcher = receiver as EventBuffer
                synchronized(watcher) {
                    watcher.removeIdentify(time)
                }
            }
            // Same locking as kinds 10 and 11, but the removal is skipped entirely, without error,
            // when currentDbVersion is below 4.
            12 -> {
                val time = (p1 as Number).toLong()
                val watcher = receiver as EventBuffer
                synchronized(watcher) {
                    // For example, currentDbVersion 3 leaves the identify in place and the call
                    // still returns Unit.
                    if (watcher.currentDbVersion >= 4) {
                        watcher.removeInterceptedIdentify(time)
                    }
                }
            }
            13 -> (receiver as DriverMiteNexViewModel).onShowInvalidFteAssociation(p1 as Boolean)
            14 -> (receiver as DriverMiteNexViewModel).onSearchTextChanged(p1 as String)
            15 -> (receiver as DriverMiteNexViewModel).associateVehicle(p1 as Vehicle)
            16 -> (receiver as DriverMiteNexViewModel).onShowInvalidFteAssociation(p1 as Boolean)
            17 -> (receiver as DriverVehicleSearchViewModel).onShowInvalidFteAssociation(p1 as Boolean)
            18 -> (receiver as DriverVehicleSearchViewModel).associateVehicle(p1 as Vehicle)
            19 -> (receiver as DriverVehicleSearchViewModel).onShowInvalidFteAssociation(p1 as Boolean)
            20 -> {
                val item = p1 as SettingsItem
                val viewModel = receiver as SettingsViewModel
                val appNav = viewModel.appNavigator
                // This when is an expression with no else branch, so it must cover every
                // SettingsItem. Adding a value without a branch here stops it compiling. Terms and
                // PrivacyPolicy share TermsSettingsScreen and differ only in the argument passed
                // to toRoute.
                val route = when (item) {
                    SettingsItem.Units -> UnitsRoute.route
                    SettingsItem.Terms -> TermsSettingsScreen.toRoute("terms")
                    SettingsItem.PrivacySetting -> PrivacySettingsRoute.route
                    SettingsItem.PrivacyPolicy -> TermsSettingsScreen.toRoute("privacy")
                    SettingsItem.DebugSettings -> DebugSettingsScreen.INSTANCE.route
                    SettingsItem.Logbook -> LogbookRoute.route
                    SettingsItem.Accessibility -> AccessibilityRoute.route
                    SettingsItem.NotificationSetting -> NotificationSettingsRoute.route
                    SettingsItem.Licenses -> LicensesRoute.route
                }
                // The route is handed to the shared helper together with the view model's
                // navigator; the remaining arguments are passed unchanged for every item.
                NavigationHelper.navigate(appNav, route, null, false, 14)
            }
            // Switches the environment: the config's name is stored under ENV_CONFIGURATION and
            // the feature flags are saved before the configs are reloaded.
            21 -> {
                val item = p1 as DebugConfigData
                val viewModel = receiver as DebugSettingsViewModel
                val repo = viewModel.debugSettingsRepository
                val editor = (repo.dataSource.preferences as SharedPreferences).edit()
                editor.putString("ENV_CONFIGURATION", item.name)
                // commit writes synchronously, so the loadConfigs call below reads the new
                // environment rather than the old one.
                editor.commit()
                viewModel.debugSettingsRepository.saveFeatureFlags()
                viewModel.loadConfigs()
            }
            22 -> (receiver as DebugSettingsViewModel).onMockServerBaseUrlChanged(p1 as String)
            23 -> (receiver as DebugSettingsViewModel).onImpersonationLoginUrlChanged(p1 as String)
            // Stores a debug flag as a boolean, using the config's own name as the preference key;
            // for example, a config named X with value true sets key X to true.
            24 -> {
                val item = p1 as DebugConfigData
                val viewModel = receiver as DebugSettingsViewModel
                val repo = viewModel.debugSettingsRepository
                val name = item.name
                val value = item.value
                val editor = (repo.dataSource.preferences as SharedPreferences).edit()
                editor.putBoolean(name, value)
                // Committed synchronously before loadConfigs so the reloaded list shows the
                // changed flag.
                editor.commit()
                viewModel.loadConfigs()
            }
            25 -> (receiver as EvtaLiaViewModel).showNotificationDetails(p1 as MessageDetails)
            26 -> (receiver as PrivacySettingsViewModel).onAnalyticsToggleChanged(p1 as Boolean)
            27 -> (receiver as PrivacySettingsViewModel).onCrashReportToggleChanged(p1 as Boolean)
            28 -> (receiver as LocationSearchViewModel).onEvent(p1 as VehicleEvent)
            else -> (receiver as MultipleVehicleLocationViewModel).onEvent(p1 as VehicleAction)
        }
        // Every kind, including those whose inner call returns a value or a Job, yields Unit here.
        return Unit
    }

    /**
     * referenceTarget only supplies metadata for the Any constructor and never affects which
     * branch invoke runs.
     */
    private companion object {
        // Owner class, method name and JVM signature of the referenced method for each kind.
        fun referenceTarget(kind: Int): Triple<Class<*>, String, String> = when (kind) {
            // Has entries for kinds 1 to 4, 9, 13 to 27 and 29; every other kind, including 0,
            // falls to StandaloneCategoryViewModel.onCategoryClicked, which is the method kind 0
            // calls in invoke.
            1 -> Triple(
                StandaloneCategoryViewModel::class.java,
                "onEvent",
                "onEvent(Lcom/melbevan/weldevex/feature/base/viewmodels/state/UiEvent;)V"
            )
            2 -> Triple(
                VehicleHistoryViewModel::class.java,
                "onConfirmChangeAssociatedVehicleClicked",
                "onConfirmChangeAssociatedVehicleClicked(Lcom/melbevan/weldevex/lib/model/association/VehicleDetails;)V"
            )
            // Reports onPrivacyConsentSelected although invoke performs that work inline for kind
            // 3; the signature records a single boolean parameter.
            3 -> Triple(
                ConsentOptionsViewModel::class.java,
                "onPrivacyConsentSelected",
                "onPrivacyConsentSelected(Z)V"
            )
            4 -> Triple(
                LocationHistoryViewModel::class.java,
                "onDateSelected",
                "onDateSelected(J)V"
            )
            9 -> Triple(
                ReportIssueViewModel::class.java,
                "askToDeleteImage",
                "askToDeleteImage(Lcom/melbevan/weldevex/lib/model/checklist/ImageInfo;)V"
            )
            13 -> Triple(
                DriverMiteNexViewModel::class.java,
                "onShowInvalidFteAssociation",
                "onShowInvalidFteAssociation(Z)V"
            )
            14 -> Triple(
                DriverMiteNexViewModel::class.java,
                "onSearchTextChanged",
                "onSearchTextChanged(Ljava/lang/String;)V"
            )
            15 -> Triple(
                DriverMiteNexViewModel::class.java,
                "associateVehicle",
                "associateVehicle(Lcom/melbevan/weldevex/lib/model/vehicle/Vehicle;)V"
            )
            16 -> Triple(
                DriverMiteNexViewModel::class.java,
                "onShowInvalidFteAssociation",
                "onShowInvalidFteAssociation(Z)V"
            )
            17 -> Triple(
                DriverVehicleSearchViewModel::class.java,
                "onShowInvalidFteAssociation",
                "onShowInvalidFteAssociation(Z)V"
            )
            18 -> Triple(
                DriverVehicleSearchViewModel::class.java,
                "associateVehicle",
                "associateVehicle(Lcom/melbevan/weldevex/lib/model/vehicle/Vehicle;)V"
            )
            19 -> Triple(
                DriverVehicleSearchViewModel::class.java,
                "onShowInvalidFteAssociation",
                "onShowInvalidFteAssociation(Z)V"
            )
            // The signature names a SettingsItem parameter, matching the cast in invoke's kind 20
            // branch.
            20 -> Triple(
                SettingsViewModel::class.java,
                "onSettingsItemClicked",
                "onSettingsItemClicked(Lcom/melbevan/weldevex/feature/settings/model/SettingsItem;)V"
            )
            21 -> Triple(
                DebugSettingsViewModel::class.java,
                "onConfigurationChanged",
                "onConfigurationChanged(Lcom/melbevan/weldevex/feature/settings/debugsettings/model/DebugConfigData;)V"
            )
            22 -> Triple(
                DebugSettingsViewModel::class.java,
                "onMockServerBaseUrlChanged",
                "onMockServerBaseUrlChanged(Ljava/lang/String;)V"
            )
            23 -> Triple(
                DebugSettingsViewModel::class.java,
                "onImpersonationLoginUrlChanged",
                "onImpersonationLoginUrlChanged(Ljava/lang/String;)V"
            )
            24 -> Triple(
                DebugSettingsViewModel::class.java,
                "onFlagChanged",
                "onFlagChanged(Lcom/melbevan/weldevex/feature/settings/debugsettings/model/DebugConfigData;)V"
            )
            25 -> Triple(
                EvtaLiaViewModel::class.java,
                "showNotificationDetails",
                "showNotificationDetails(Lcom/melbevan/weldevex/lib/model/evtaLia/MessageDetails;)V"
            )
            26 -> Triple(
                PrivacySettingsViewModel::class.java,
                "onAnalyticsToggleChanged",
                "onAnalyticsToggleChanged(Z)V"
            )
            27 -> Triple(
                PrivacySettingsViewModel::class.java,
                "onCrashReportToggleChanged",
                "onCrashReportToggleChanged(Z)V"
            )
            // Kind 29 has no branch of its own in invoke; it reaches
            // MultipleVehicleLocationViewModel.onEvent through the else branch, as does any kind
            // above 28.
            29 -> Triple(
                MultipleVehicleLocationViewModel::class.java,
                "onEvent",
                "onEvent(Lcom/melbevan/weldevex/feature/base/viewmodels/state/UiEvent;)V"
            )
            else -> Triple(
                StandaloneCategoryViewModel::class.java,
                "onCategoryClicked",
                "onCategoryClicked(Ljava/lang/String;)V"
            )
        }
    }
}
