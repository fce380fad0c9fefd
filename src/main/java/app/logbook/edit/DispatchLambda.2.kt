package app.logbook.edit

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import components.ClickLambda
import components.ContentTypeLambda
import app.checklist.ui2.ListItemLambda
import app.lambdas.ViewModelFunctionReference
import lazylist.IndexedItemLambda
import ui.dialog.DrivingStatus
import ui.dialog.LogbookActionSet
import ui.dialog.LogbookDetailsContent
import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookEditPayload
import evtalia.ui.FilterChipsItem
import evtalia.ui.MessageCardFactoryRegistry
import evtalia.ui.EvtaLiaScreens
import evtalia.ui.MessageComposables
import evtalia.messageItems
import app.resources.StringResources
import settings.CategoryHeader
import settings.LogoutButton
import settings.SettingsCard
import settings.SettingsHeader
import settings.VersionFooter

// Shared lambda whose behaviour is selected by [action].
class DispatchLambda(
    val target: Any?,
    val argument: Any?,
    val action: Int,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Takes the same values in another order; marker is never read and only tells this overload
     * apart.
     */
    constructor(argument: Any?, target: Any?, extra: Any?, action: Int, marker: Boolean) :
        this(target, argument, action, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            val state = input as LogbookDetailsState
            val status = DrivingStatus.NotDriving
            val tripId = argument as String
            val source = extra as String
            val viewModel = target as LogbookDetailsViewModel
            // Confirm runs TripAction with code 1 and dismiss runs LogbookDetailsAction with code
            // 2; only actionSet changes in the state.
            val onConfirm = TripAction(viewModel, tripId, source, 1)
            val onDismiss = LogbookDetailsAction(viewModel, 2)
            val actionSet = LogbookActionSet(status, onConfirm, onDismiss)
            LogbookDetailsState.of(state.content.copy(actionSet = actionSet))
        }

        1 -> {
            // Ignores input and builds new content, so fields not set here are not carried over
            // from the current state.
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
            val indexedContentType = IndexedItemLambda(contentType, items, 2)
            val onClick = extra as ViewModelFunctionReference
            val uiState = argument as UiState<*>
            // One item per list entry; with a null key items are identified by position.
            scope.items(
                size,
                null,
                indexedContentType,
                composableLambdaInstance(-632812321, true, ListItemLambda(0, uiState, onClick, items))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        3 -> {
            val scope = input as LazyListScope
            scope.item(content = SettingsHeader.content)
            val settingsState = target as SettingsUiState
            // A category gets a header and a card only when its list is non-empty; logout and
            // version footer are always added last.
            for (pair in settingsState.settings) {
                if (pair.second.isNotEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(351573584, true, CategoryHeader(pair))
                            as @Composable LazyItemScope.() -> Unit
                    )
                    val items = pair.second
                    // Cast only when some category is non-empty.
                    val onItemClick = argument as ViewModelFunctionReference
                    scope.item(
                        content = composableLambdaInstance(244476057, true, SettingsCard(items, pair, onItemClick))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
            }
            val onLogout = extra as ClickLambda
            scope.item(
                content = composableLambdaInstance(686748683, true, LogoutButton(onLogout))
                    as @Composable LazyItemScope.() -> Unit
            )
            scope.item(
                content = composableLambdaInstance(-1118754612, true, VersionFooter(settingsState))
                    as @Composable LazyItemScope.() -> Unit
            )
            Unit
        }

        4 -> {
            val scope = input as LazyListScope
            val uiState = target as UiState<*>
            val data = uiState.data as EvtaLiaUiState
            // Header items
            scope.item(content = MessageComposables.heading)
            scope.item(content = MessageComposables.subheading)
            scope.item(
                content = composableLambdaInstance(330179075, true, FilterChipsItem(data))
                    as @Composable LazyItemScope.() -> Unit
            )
            // The all-read screen replaces every date section; otherwise today, yesterday and last
            // 60 days are each added only when their flag is set, in that order.
            if ((uiState.data as EvtaLiaUiState).showAllReadScreen) {
                scope.item(content = EvtaLiaScreens.allRead)
            } else {
                val shouldDisplayTodaySection = (uiState.data as EvtaLiaUiState).shouldDisplayTodaySection
                val cardFactories = extra as MessageCardFactoryRegistry
                val viewModel = argument as EvtaLiaViewModel
                if (shouldDisplayTodaySection) {
                    scope.item(content = EvtaLiaScreens.todayHeader)
                    scope.messageItems(viewModel, (uiState.data as EvtaLiaUiState).todayMessageList, cardFactories)
                }
                if ((uiState.data as EvtaLiaUiState).shouldDisplayYesterdaySection) {
                    scope.item(content = EvtaLiaScreens.yesterdayHeader)
                    scope.messageItems(viewModel, (uiState.data as EvtaLiaUiState).yesterdayMessageList, cardFactories)
                }
                if ((uiState.data as EvtaLiaUiState).shouldDisplayLast60Section) {
                    scope.item(content = EvtaLiaScreens.last60DaysHeader)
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
            val permissions = input as Map<*, *>
            val intent = Intent("android.intent.action.PICK")
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // argument is the chooser title.
            val chooser = Intent.createChooser(intent, argument as String)
            // Launches the picker only when no requested permission was denied; an empty map
            // counts as granted. Otherwise extra gets the media-images permission name.
            if (!permissions.containsValue(false)) {
                (target as ManagedActivityResultLauncher<Intent, *>).launch(chooser!!)
            } else {
                (extra as (String) -> Any?).invoke("android.permission.READ_MEDIA_IMAGES")
            }
            Unit
        }

        7 -> {
            val text = input as String
            // Non-digits are dropped, e.g. "12a5" becomes "125"; an input with no digits yields
            // "".
            val digits = text.filter { it.isDigit() }
            val thresholdState = extra as MutableState<String>
            thresholdState.value = digits
            // Read back from the state, so the callback gets the filtered text.
            val value = thresholdState.value
            val setting = argument as NotificationSetting
            // Throws if the setting has no low-range unit.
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
            // For GOOD_TO_GO the card is empty only with no vehicles; for other categories it is
            // also empty when every vehicle is GOOD_TO_GO, e.g. two GOOD_TO_GO vehicles under
            // another category count as empty.
            val cardEmptyMessage = if (healthCategory == VehicleHealthCategory.GOOD_TO_GO) {
                vehicleList.isEmpty()
            } else {
                vehicleList.all { it.healthCategory == VehicleHealthCategory.GOOD_TO_GO }
            }

            state.copy(
                title = categoryTitle,
                isEmpty = cardEmptyMessage,
                category = healthCategory,
                items = vehicleList
            )
        }
    }
}
