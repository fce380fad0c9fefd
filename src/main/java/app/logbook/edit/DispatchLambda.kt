package app.logbook.edit

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsItem
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.vehicle.location.base.model.toFordMapMarker
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.map.model.v2.FordMapMarker
import app.calmelio.ClearErrorStateReducer
import app.badge.FetchBadgeCountLambda
import app.report.issues.RemoveImageFromIssueLambda
import app.checklist.error.ImageUploadErrors
import app.classification.ClassificationType
import app.config.ReportIssueRepository
import app.config.RepositoryState
import app.lambdas2.FeatureFlag
import app.lambdas2.FlagContext
import app.lambdas2.FlagTarget
import app.config2.ExperimentUser
import app.config2.FeatureFlagStore
import app.device.VehicleStatus
import app.listitem.ListItemControlCheckboxData
import app.locale.UpdateUiStateForLocaleChange
import app.navigation.appendQueryParams
import app.navigation.toJson
import app.navigation5.DriverMiteNexScreen
import app.navigation5.VinScannerScreen
import app.selection.IssueSelection
import app.session.SessionState
import app.telemetry.DataUploadTask
import ui.dialog.LogbookDialogAction
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.math.roundToLong

/**
 * Дополнительные 0-арные лямбды для viewModel-колбэков. Каждый case
 * захватывает (viewModel/источник, доп. аргумент) и вызывает метод.
 */
internal class DispatchLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Any? {
    /**
     * Each index expects a fixed receiver and argument type, so a mismatched pair fails with
     * ClassCastException only when invoked. Indices 18, 27 and 28 return a value; the rest return
     * Unit.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (receiver as LogbookDetailsViewModel).handleLogbookDetailsNavigationEvent(argument as LogbookDialogAction)
            Unit
        }
        1 -> {
            (receiver as LogbookDetailsViewModel).setState(BackNavigation.INSTANCE)
            (argument as () -> Unit).invoke()
            Unit
        }
        // The dialog flag is cleared only after logout() returns, so the dialog stays visible
        // while logout starts.
        2 -> {
            (receiver as VehicleHistoryViewModel).logout()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        // The back-off grows by 10% per call and is capped at maxDelay, e.g. 1000 becomes 1100 and
        // then 1210. A delay of 0 stays 0.
        3 -> {
            (receiver as DataUploadTask).apply {
                delay = minOf(maxDelay, (delay * 1.1).roundToLong())
            }
            (argument as CountDownLatch).countDown()
            Unit
        }
        4 -> {
            (receiver as ReportIssueRepository).apply {
                // Only sessionState is replaced and the other RepositoryState fields are kept. The
                // cast fails if state holds any other type.
                state = (state as RepositoryState).copy(sessionState = argument as SessionState)
            }
            Unit
        }
        5 -> {
            (receiver as ReportIssueRepository).apply {
                state = (state as RepositoryState).copy(selectedIssueId = argument as IssueSelection)
            }
            Unit
        }
        6 -> {
            (receiver as ConsentOptionsViewModel).logout()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        7 -> {
            (receiver as TermsConditionsViewModel).logout()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        8 -> {
            (receiver as ConsentIntroductionViewModel).logout()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        9 -> {
            (receiver as ProductivityViewModel).onRefresh()
            (argument as BadgesViewModel).apply { viewModelScope.launch { FetchBadgeCountLambda(this@apply).invoke() } }
            Unit
        }
        10 -> {
            (receiver as (ImageInfo) -> Unit).invoke(argument as ImageInfo)
            Unit
        }
        11 -> {
            (receiver as () -> Unit).invoke()
            (argument as FocusManager).clearFocus()
            Unit
        }
        12 -> {
            val params = argument as ImageUploadErrors
            (receiver as (String, List<ImageInfo>, Boolean) -> Unit)
                .invoke(params.issueId, params.imageInfos, params.hasHighOrUnknownSeverity)
            Unit
        }
        13 -> {
            (receiver as LogbookViewModel).fetchTrips(
                classificationType = argument as ClassificationType,
            )
            Unit
        }
        14 -> {
            (receiver as AccessibilityViewModel).apply {
                val locales = argument as Locale
                // The application locale is set before the UI state is updated, so the state is
                // rebuilt under the new locale.
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(locales.toLanguageTag()),
                )
                setState(UpdateUiStateForLocaleChange(16, this, locales))
            }
            Unit
        }
        15 -> {
            (receiver as (SettingsItem) -> Unit).invoke(argument as SettingsItem)
            Unit
        }
        16 -> {
            // The flag is toggled first and the new value is passed, e.g. false becomes true and
            // onClicked(true) is called.
            val checked = (argument as MutableState<Boolean>).apply { value = !value }.value
            (receiver as ListItemControlCheckboxData).onClicked(checked)
            Unit
        }
        17 -> {
            // The url is read before launching, so the coroutine does not depend on the argument
            // later.
            val url = (argument as ImageInfo).url
            (receiver as ReportIssueViewModel).apply {
                viewModelScope.launch { RemoveImageFromIssueLambda(this@apply, url).invoke() }
                // The dialog closes at once and does not wait for the image removal to finish.
                dismissDialog()
            }
            Unit
        }
        // Checks run in order: TV first, then tablet, then mobile. A large-screen device with
        // telephony is reported as TABLET. A missing UiModeManager skips only the first check.
        18 -> with(receiver as Context) {
            val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                VehicleStatus.TV
            } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                packageManager.hasSystemFeature("com.google.android.tv")
            ) {
                VehicleStatus.TV
            } else if (Build.MODEL.lowercase(Locale.US).contains("tablet") ||
                Build.MODEL.lowercase(Locale.US).contains("sm-t") ||
                resources.configuration.smallestScreenWidthDp >= 800
            ) {
                VehicleStatus.TABLET
            } else if (Build.MODEL.lowercase(Locale.US).contains("phone") ||
                (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType !=
                TelephonyManager.PHONE_TYPE_NONE
            ) {
                VehicleStatus.MOBILE
            } else {
                VehicleStatus.OTHER
            }
        }
        19 -> {
            // The current value is read at click time, so the vin reflects the latest loaded
            // details.
            val vin = (argument as State<UiState<MessageDetailsMapUiState>>).value.data.vin
            (receiver as MessageDetailsMapViewModel).onNavigateVehicleLocation(vin)
            Unit
        }
        20 -> {
            val content = (argument as UiState<MessageDetailsUiState>).data
            (receiver as (
                EvtaLiaVehicle,
                MessageType,
            ) -> Unit).invoke(content.vehicle, content.displayType)
            Unit
        }
        21 -> {
            (receiver as DriverMiteNexViewModel).appNavigator.navigate(
                VinScannerScreen.toRoute(argument as VinScannerArgs),
            )
            Unit
        }
        22 -> {
            (receiver as DriverVehicleSearchViewModel).appNavigator.navigate(
                appendQueryParams(
                    DriverMiteNexScreen.route,
                    Pair("DRIVER_FILTER_VEHICLES_SCREEN", toJson(argument as MiteNexArgs)),
                ),
            )
            Unit
        }
        23 -> {
            (receiver as DriverVehicleSearchViewModel).appNavigator.navigate(
                VinScannerScreen.toRoute(argument as VinScannerArgs),
            )
            Unit
        }
        24 -> {
            // Clicks are ignored while the download icon is disabled.
            if ((receiver as ChargeHistoryCardData).isDownloadIconEnabled) {
                (argument as () -> Unit).invoke()
            }
            Unit
        }
        25 -> {
            (receiver as FeatureFlagStore).apply {
                // Uses the store's own timeout, and the user is passed in from the caller.
                evaluate(argument as ExperimentUser, timeoutMillis, false)
            }
            Unit
        }
        26 -> {
            val locationInfo = receiver as LocationInfo
            // A null location produces no marker and the callback is not called.
            locationInfo.location?.let { location ->
                val marker = location.toFordMapMarker(locationInfo.movementStatus, locationInfo.vin)
                (argument as (FordMapMarker) -> Unit).invoke(marker)
            }
            Unit
        }
        27 -> {
            // Only flag keys are logged, not whole flags.
            val keys = (receiver as List<FeatureFlag>).map { it.key }
            "Evaluating flags $keys with context ${argument as FlagContext}."
        }
        28 -> "Evaluating flag ${receiver as FeatureFlag} with target ${argument as FlagTarget}."
        else -> {
            (receiver as CalmeLioViewModel).setState(ClearErrorStateReducer)
            (argument as () -> Unit).invoke()
            Unit
        }
    }
}
