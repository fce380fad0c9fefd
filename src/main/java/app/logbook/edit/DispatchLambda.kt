/*
 * Packs many unrelated callbacks into one function object: the constructor's index selects a
 * branch, and the captured receiver, argument and optional extra value are cast to whatever that
 * branch needs. The object can be called with no argument, for click and dialog callbacks, or with
 * one argument, for state reducers, LazyListScope builders and input handlers. The same index
 * means different work in each form. A wrong index or a value of the wrong type is only found when
 * the object is called, where the cast throws. Zero-argument branches mostly return Unit, but
 * branch 18 returns a VehicleStatus and branches 27 and 28 return log text.
 */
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
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.evtaLia.EvtaLiaVehicle
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.map.model.v2.FordMapMarker
import app.calmelio.ClearErrorStateReducer
import app.badge.FetchBadgeCountLambda
import app.report.issues.removeImageFromIssueLambda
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
import app.util.AppUtils
import app.util.navigate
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
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import components.ClickLambda
import components.ContentTypeLambda
import app.checklist.ui2.ListItemLambda
import app.lambdas.ViewModelFunctionReference
import app.driver.ui.IndexedItemRenderer
import ui.dialog.DrivingStatus
import ui.dialog.LogbookActionSet
import ui.dialog.LogbookDetailsContent
import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookEditPayload
import evtalia.ui.FilterChipsItem
import evtalia.ui.MessageCardFactoryRegistry
import evtalia.ui.MessageItemComposables
import evtalia.ui.MessageComposables
import evtalia.messageItems
import app.resources.StringResources
import settings.CategoryHeader
import settings.LogoutButton
import settings.SettingsCard
import settings.ProfileTitle
import settings.VersionFooter

/**
 * Дополнительные 0-арные лямбды для viewModel-колбэков. Каждый case
 * захватывает (viewModel/источник, доп. аргумент) и вызывает метод.
 */
class DispatchLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Any?, (Any?) -> Any? {
    /**
     * Only the secondary constructors set this. With the primary constructor it stays null, so the
     * one-argument branches that can read it (0 to 7 and the default) rely on the four- or
     * five-argument form.
     */
    private var extra: Any? = null
    /**
     * Aliases read by the one-argument invoke; they always equal caseIndex and receiver.
     */
    private val action: Int get() = caseIndex
    private val target: Any? get() = receiver

    // Shared lambda whose behaviour is selected by [action].
    constructor(target: Any?, argument: Any?, action: Int, extra: Any?) : this(action, target, argument) {
        this.extra = extra
    }

    /**
     * Takes the argument before the target and the index after the extra, forwarding them
     * unchanged to the four-argument constructor.
     */
    constructor(argument: Any?, target: Any?, extra: Any?, action: Int, marker: Boolean) :
        this(target, argument, action, extra)

    /**
     * Zero-argument entry point: each branch casts receiver and argument to the types it expects
     * and calls into them. Most branches end in Unit so the object can stand in for a () -> Unit
     * callback.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Forwards the captured dialog action to the logbook details navigation handler.
        0 -> {
            (receiver as LogbookDetailsViewModel).handleLogbookDetailsNavigationEvent(argument as LogbookDialogAction)
            Unit
        }
        // Applies BackNavigation to the state first, so the captured callback runs after the state
        // has changed.
        1 -> {
            (receiver as LogbookDetailsViewModel).setState(BackNavigation.INSTANCE)
            (argument as () -> Unit).invoke()
            Unit
        }
        // Logs out, then sets the captured flag to false; branches 6, 7 and 8 do the same on other
        // view models.
        2 -> {
            (receiver as VehicleHistoryViewModel).logout()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        3 -> {
            (receiver as DataUploadTask).apply {
                // Grows the delay by 10%, rounded, but never past maxDelay: 1000 becomes 1100,
                // while a delay of 4 stays 4 because 4.4 rounds down. The latch is counted down
                // only after this update.
                delay = minOf(maxDelay, (delay * 1.1).roundToLong())
            }
            (argument as CountDownLatch).countDown()
            Unit
        }
        4 -> {
            (receiver as ReportIssueRepository).apply {
                // Replaces the whole repository state with a copy carrying the new session state;
                // the cast requires state to be a RepositoryState.
                state = (state as RepositoryState).copy(sessionState = argument as SessionState)
            }
            Unit
        }
        5 -> {
            (receiver as ReportIssueRepository).apply {
                // Same pattern as branch 4, but it sets the selected issue.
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
            // Unpacks the upload error into the three-argument callback, in this order: issue id,
            // images and the severity flag.
            val params = argument as ImageUploadErrors
            (receiver as (String, List<ImageInfo>, Boolean) -> Unit)
                .invoke(params.issueId, params.imageInfo, params.hasHighOrUnknownSeverity)
            Unit
        }
        // Refetches trips for the captured classification.
        13 -> {
            (receiver as LogbookViewModel).fetchTrips(
                classificationType = argument as ClassificationType,
            )
            Unit
        }
        14 -> {
            (receiver as AccessibilityViewModel).apply {
                val locales = argument as Locale
                // Sets the app-wide locale from the language tag, so a French (Canada) Locale
                // becomes "fr-CA". The accessibility state is updated for that locale only
                // afterwards.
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
            // Toggles the checkbox state first and passes the new value: false becomes true and
            // onClicked(true) is called.
            val checked = (argument as MutableState<Boolean>).apply { value = !value }.value
            (receiver as ListItemControlCheckboxData).onClicked(checked)
            Unit
        }
        17 -> {
            // Reads the URL up front. The removal runs in viewModelScope while the dialog is
            // dismissed at once, without waiting for it.
            val url = (argument as ImageInfo).url
            (receiver as ReportIssueViewModel).apply {
                viewModelScope.launch { removeImageFromIssueLambda(url) }
                dismissDialog()
            }
            Unit
        }
        // Returns a device class checked in order. TV mode wins first, then either TV system
        // feature. Next comes TABLET, for a model name match or a smallest width of at least 800
        // dp, then MOBILE, and OTHER when nothing else matches.
        18 -> with(receiver as Context) {
            val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            // With no UiModeManager the ?. gives null, which is not the TV mode type, so the
            // checks go on.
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
                // An earlier match wins: a model containing "sm-t" is TABLET even if the device
                // has a phone radio.
                VehicleStatus.TABLET
            } else if (Build.MODEL.lowercase(Locale.US).contains("phone") ||
                (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType !=
                TelephonyManager.PHONE_TYPE_NONE
            ) {
                // With no telephony service the ?. call gives null, which is not PHONE_TYPE_NONE,
                // so such a device is classed as MOBILE.
                VehicleStatus.MOBILE
            } else {
                VehicleStatus.OTHER
            }
        }
        19 -> {
            // Reads the VIN from the observed state's value when clicked, not when the lambda was
            // built.
            val vin = (argument as State<UiState<MessageDetailsMapUiState, ErrorState>>).value.data.vin
            (receiver as MessageDetailsMapViewModel).onNavigateVehicleLocation(vin)
            Unit
        }
        20 -> {
            // Takes the data of the captured UiState and passes its vehicle and display type to
            // the callback.
            val content = (argument as UiState<MessageDetailsUiState, ErrorState>).data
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
        // The route is built from DriverMiteNexScreen's apiKey plus one parameter that holds the
        // arguments serialised as JSON.
        22 -> {
            (receiver as DriverVehicleSearchViewModel).appNavigator.navigate(
                AppUtils.buildRoute(
                    DriverMiteNexScreen.INSTANCE.apiKey,
                    Pair("DRIVER_FILTER_VEHICLES_SCREEN", AppUtils.toJson(argument as MiteNexArgs)),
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
            // Calls the download callback only while the card's download icon is enabled;
            // otherwise the call does nothing.
            if ((receiver as ChargeHistoryCardData).isDownloadIconEnabled) {
                (argument as () -> Unit).invoke()
            }
            Unit
        }
        25 -> {
            (receiver as FeatureFlagStore).apply {
                // Evaluates flags for the captured user, passing the store's own timeoutMillis.
                evaluate(argument as ExperimentUser, timeoutMillis, false)
            }
            Unit
        }
        26 -> {
            val locationInfo = receiver as LocationInfo
            // A LocationInfo without a location yields no marker and no callback call.
            locationInfo.location?.let { location ->
                val marker = location.toFordMapMarker(locationInfo.movementStatus, locationInfo.vin)
                (argument as (FordMapMarker) -> Unit).invoke(marker)
            }
            Unit
        }
        27 -> {
            // Returns log text instead of Unit and lists only the flag keys. For example, keys a
            // and b give "Evaluating flags [a, b] with context …".
            val keys = (receiver as List<FeatureFlag>).map { it.key }
            "Evaluating flags $keys with context ${argument as FlagContext}."
        }
        // Also returns log text, naming the single flag and its target.
        28 -> "Evaluating flag ${receiver as FeatureFlag} with target ${argument as FlagTarget}."
        else -> {
            (receiver as CalmeLioViewModel).setState(ClearErrorStateReducer)
            (argument as () -> Unit).invoke()
            // Reached by every index outside 0 to 28, negatives included: the charging error state
            // is cleared before the callback runs.
            Unit
        }
    }

    /**
     * One-argument entry point, reading the same fields through action, target and extra. Branches
     * return a new state copy or add items to the given LazyListScope and return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            // Puts a not-driving confirmation dialog into a copy of the given state, keeping all
            // its other content.
            val state = input as LogbookDetailsState
            val status = DrivingStatus.NotDriving
            val tripId = argument as String
            val source = extra as String
            val viewModel = target as LogbookDetailsViewModel
            // Confirm runs TripUpdateLambda with code 1 and dismiss runs LogbookDetailsActionLambda
            // with code 2; only the dialog changes in the state.
            val onConfirm = TripUpdateLambda(viewModel, tripId, source, 1)
            val onDismiss = LogbookDetailsActionLambda(viewModel, 2)
            val actionSet = LogbookActionSet(status, onConfirm, onDismiss)
            LogbookDetailsState.of(state.content.copy(dialog = actionSet))
        }

        1 -> {
            // The input state is not read here; the result comes only from the captured trip and
            // payload and this country check, made on each call.
            val isCurrentCountrySupported = (target as LogbookDetailsViewModel).getCurrentCountryUseCase.invoke()
            val hasMissingInformation = (argument as LogbookTrip).hasMissingInformation
            val trip = argument
            val payload = extra as LogbookEditPayload
            val content = LogbookDetailsContent(
                isLoading = false,
                trip = trip,
                isCurrentCountrySupported = isCurrentCountrySupported,
                payload = payload,
                hasMissingInformation = hasMissingInformation
            )
            LogbookDetailsState.of(content)
        }

        2 -> {
            val scope = input as LazyListScope
            val items = target as List<*>
            val size = items.size
            val contentType = ContentTypeLambda.instance
            // Gives each row a content type by its index through IndexedItemRenderer.
            val indexedContentType = IndexedItemRenderer(contentType, items, 2)
            val onClick = extra as ViewModelFunctionReference
            val uiState = argument as UiState<*, ErrorState>
            // A null key leaves rows keyed by position. Each row is drawn by ListItemLambda with
            // the row index, the captured UiState and the click reference.
            scope.items(
                size,
                null,
                indexedContentType,
                { i -> ListItemLambda(0, uiState, onClick, items)(this, i) }
            )
            Unit
        }

        3 -> {
            val scope = input as LazyListScope
            // Items appear in call order: profile title, then a header and a card per category,
            // then the logout button and the version footer.
            scope.item(content = { with(ProfileTitle.instance) { Content() } })
            val settingsState = target as SettingsUiState
            for (pair in settingsState.list) {
                // A category with an empty item list adds neither header nor card.
                if (pair.second.isNotEmpty()) {
                    scope.item(
                        content = { with(CategoryHeader(pair)) { Content() } }
                    )
                    val items = pair.second
                    val onItemClick = argument as ViewModelFunctionReference
                    scope.item(
                        content = { with(SettingsCard(items, pair, onItemClick)) { Content() } }
                    )
                }
            }
            val onLogout = extra as ClickLambda
            scope.item(
                content = { with(LogoutButton(onLogout)) { Content() } }
            )
            scope.item(
                content = { with(VersionFooter(settingsState)) { Content() } }
            )
            Unit
        }

        4 -> {
            val scope = input as LazyListScope
            val uiState = target as UiState<*, ErrorState>
            val data = uiState.data as EvtaLiaUiState
            // Header items
            scope.item(content = MessageComposables.headerLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
            scope.item(content = MessageComposables.footerLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
            scope.item(content = { with(FilterChipsItem(data)) { Content() } })
            // On the all-read screen only its header follows, and no message sections are listed.
            if ((uiState.data as EvtaLiaUiState).showAllReadScreen) {
                scope.item(content = MessageItemComposables.secondHeaderLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
            } else {
                val shouldDisplayTodaySection = (uiState.data as EvtaLiaUiState).shouldDisplayTodaySection
                val cardFactories = extra as MessageCardFactoryRegistry
                val viewModel = argument as EvtaLiaViewModel
                // Each day section is added only when its flag is set, in the order today,
                // yesterday, last 60 days, each as a header followed by its messages.
                if (shouldDisplayTodaySection) {
                    scope.item(content = MessageItemComposables.todayHeaderLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
                    scope.messageItems(viewModel, (uiState.data as EvtaLiaUiState).todayMessageList, cardFactories)
                }
                if ((uiState.data as EvtaLiaUiState).shouldDisplayYesterdaySection) {
                    scope.item(content = MessageItemComposables.yesterdayHeaderLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
                    scope.messageItems(viewModel, (uiState.data as EvtaLiaUiState).yesterdayMessageList, cardFactories)
                }
                if ((uiState.data as EvtaLiaUiState).shouldDisplayLast60Section) {
                    scope.item(content = MessageItemComposables.sixtyDaysHeaderLambda .unchecked<@Composable LazyItemScope.() -> Unit>())
                    scope.messageItems(viewModel, (uiState.data as EvtaLiaUiState).last60DaysMessageList, cardFactories)
                }
            }
            Unit
        }

        5 -> {
            (target as MutableState<IssueSummary>).value = argument as IssueSummary
            (extra as MutableState<Boolean>).value = true
            Unit
        }

        6 -> {
            // The input is the permission result map. The picker opens only when no permission is
            // denied, so an empty map also launches it.
            val permissions = input as Map<*, *>
            val intent = Intent("android.intent.action.PICK")
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            val chooser = Intent.createChooser(intent, argument as String)
            if (!permissions.containsValue(false)) {
                (target as ManagedActivityResultLauncher<Intent, *>).launch(chooser!!)
            } else {
                (extra as (String) -> Any?).invoke("android.permission.READ_MEDIA_IMAGES")
            }
            Unit
        }

        7 -> {
            val text = input as String
            // Keeps only digits before storing and sending: "12a3" becomes "123" and "abc" becomes
            // "".
            val digits = text.filter { it.isDigit() }
            val thresholdState = extra as MutableState<String>
            thresholdState.value = digits
            val value = thresholdState.value
            val setting = argument as NotificationSetting
            // Throws if the setting has no unit, so the callback is never called without one.
            val lowRangeThresholdUnit = setting.lowRangeThresholdUnit!!
            (target as (String, DistanceUnit, NotificationSetting) -> Any?).invoke(value, lowRangeThresholdUnit, setting)
            Unit
        }

        else -> {
            val state = input as AlveRioCategoryUiState
            val alveRioCategoryUiMapper = (target as AlveRioCategoryViewModel).alveRioCategoryUiMapper
            val healthCategory = argument as VehicleHealthCategory
            val resourceProvider = alveRioCategoryUiMapper.resourceProvider
            // Title shown when no vehicle is in the category
            val categoryTitle = when (healthCategory.ordinal) {
                0 -> resourceProvider.getString(StringResources.no_vehicles_need_action_now)
                1 -> resourceProvider.getString(StringResources.no_vehicles_require_action_soon)
                2 -> resourceProvider.getString(StringResources.no_vehicle_overdue)
                3 -> resourceProvider.getString(StringResources.no_vehicle_off_the_road)
                4 -> resourceProvider.getString(StringResources.no_vehicles_good_to_go)
                else -> throw NoWhenBranchMatchedException()
            }

            val vehicleList = extra as List<VehicleHealthSummary>
            // For GOOD_TO_GO the overlay shows only on an empty list. For any other category it
            // shows when every vehicle is GOOD_TO_GO, which an empty list also satisfies.
            val cardEmptyMessage = if (healthCategory == VehicleHealthCategory.GOOD_TO_GO) {
                vehicleList.isEmpty()
            } else {
                vehicleList.all { it.healthCategory == VehicleHealthCategory.GOOD_TO_GO }
            }

            // Returns a copy of the input state; fields not set here keep their values.
            state.copy(
                allGoodOverlayText = categoryTitle,
                shouldShowAllGoodOverlay = cardEmptyMessage,
                selectedVehicleHealthCategory = healthCategory,
                selectedVehiclesList = vehicleList
            )
        }
    }
}

// A compiled composable lambda as list item content. A checked cast to the function type would
// count the arity of its first function interface (two parameters) and refuse it.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
