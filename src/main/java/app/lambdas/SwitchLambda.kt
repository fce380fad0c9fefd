/*
 * Runs one of several one-argument behaviors, chosen by caseIndex. In each, owner and captured are
 * the two values the behavior closes over, and input is the value supplied at call time. Most
 * branches are state reducers that take a UI state as input and return a modified copy. Some build
 * a state from owner and captured alone, some add items to a LazyListScope, and the rest are event
 * handlers that write a MutableState or call a callback and return Unit. The meaning of owner and
 * captured changes per case, so the caller must pair each caseIndex with the exact types that
 * branch casts to, and a wrong pairing fails only when invoke runs, not when the object is built.
 */
package app.lambdas

import accessibilitysettings.AccessibilityState
import androidx.camera.camera2.internal.Y_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.api.DriverPrivacyModeUiState
import app.battery.status.ScreenContentLambda
import app.battery.status.SwitchLambda as SortingClickedLambda
import app.checklist.loading.ProductivityUiState
import app.checklist.ui.ChecklistSectionLambda
import app.checklist.ui2.ListItemLambda
import app.checklist.ui2.TextFieldData
import app.checklist3.ChecklistStateManager
import app.debugsettings.ui.DebugSectionContent
import app.driver.ui.IndexedItemRenderer
import app.feature.lambdas.CardItemLambda
import app.fleet.mappings.ServiceRuleChecker as FleetManagerIssueDetailsMapper
import app.format.ThresholdFormatter
import app.listitem.ListItemControlCheckboxData
import app.listitem.ListItemControlSwitchData
import app.logbook.edit.DispatchLambda
import app.logbook.edit.LogbookDetailsActionLambda
import app.logbook.state.LogBookScreenUiState
import app.map.vehiclelocation.LocationSearchUiState
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.mapping.ResponseMappingLambda
import app.navigation3.StandaloneIssueUiState
import app.productivity.ProductivityActionLambda
import app.resources.AppResources
import app.ui.components.InputFieldArgs
import app.contact.ActionDispatchLambda as ValueLambda
import app.vehicle.health2.CategoryClickHandler
import components.ContentTypeLambda
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetIssueDetail
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.ConditionTypeName
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.navigation.EnlargedIssueImagesArgs
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import comparators.IssueSortComparator
import app.resources.icons.IconIds as IconRes
import evtalia.ui.LiveMapButtonItem
import evtalia.ui.MessageDescriptionItem
import evtalia.ui.MessageMapItem
import evtalia.ui.MessageTitleItem
import navigation.action.VehicleSearchUiState
import ui.dialog.DrivingStatus
import ui.dialog.LogbookActionSet
import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookDialogAction
import vehicle.ui.state.NameVehicleUiState
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Subclasses Lambda with arity 1 and implements Function1, so an instance can be passed wherever
 * an (Any?) -> Any? is expected and called with one argument; all three fields are vals, so one
 * instance runs the same branch on every call.
 */
class SwitchLambda(
    val caseIndex: Int,
    val owner: Any?,
    val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns a new state object, a ResultType or Unit, depending on the branch. Cases 1, 4, 12,
     * 13, 16 and 17 never read input, so their result depends only on owner, captured and the
     * current view model state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any caseIndex without its own branch, negatives included, reaches the final else and
        // must then be given a AlveRioCategoryUiState as input.
        return when (caseIndex) {
            // Adds one lazy item per StandaloneIssueUiState item. The size is read once, so the
            // count is fixed for this run of the list block. ListLambda supplies each index's
            // content type, and the null key lets Compose key items by position.
            0 -> {
                val scope = input as LazyListScope
                val items = (owner as StandaloneIssueUiState).items
                val size = items.size
                val contentType = ListLambda(items, 0)
                val onItemClick = captured as ViewModelFunctionReference
                scope.items(
                    size,
                    null,
                    contentType,
                    { i -> ListItemComposable(items, onItemClick, 0)(this, i) },
                )
                Unit
            }

            // Builds the whole battery levels screen state from the captured vehicle list and
            // ignores input. Vehicles are sorted first and then filtered, and filter keeps
            // relative order, so the shown list stays in sort order.
            1 -> {
                val viewModel = owner as FleetManagerBatteryLevelsViewModel
                val fleetManagerUiMapper = viewModel.fleetManagerUiMapper
                val sortingOrder = viewModel.sortingOrder
                val selectedFilters = viewModel.selectedFilters
                val onSortingClicked = SortingClickedLambda(viewModel, 0)
                val onFilterChipClicked = ScreenContentLambda(viewModel, 0)
                val vehicles = captured as List<VehicleBatteryLevelDetails>
                // The threshold type is fetched from the user settings use case on every call, so
                // a changed setting takes effect on the next run.
                val filtered = fleetManagerUiMapper
                    .sort(vehicles, fleetManagerUiMapper.userSettingUseCase.getEvThresholdType(), sortingOrder)
                    .filter { fleetManagerUiMapper.matches(selectedFilters, it as VehicleBatteryLevelDetails) } as List<VehicleBatteryLevelDetails>
                val vehicleData = ArrayList<ElectricVehicleData>(filtered.size)
                for (details in filtered) {
                    // One deferred range calculation is built per vehicle and run a few lines
                    // below, so each vehicle gets its own range UiState at mapping time.
                    val batteryRange = ValueLambda(21, details, fleetManagerUiMapper)
                    // Vehicles without a name are shown by their VIN
                    var name = details.name
                    if (name.isBlank()) {
                        name = details.vin
                    }
                    val subtitle = Y_2.m(details.model, " ", details.modelYear)
                    val vin = details.vin
                    val modelYear = details.modelYear
                    val uuid = details.uuid
                    // vehicleName keeps the raw, possibly blank name, while name above holds the
                    // VIN fallback; ElectricVehicleData receives both.
                    val vehicleName = details.name
                    val segmentId = details.segmentId
                    val state = batteryRange.invoke() as UiState<app.lights.VehicleRangeData, ErrorState>
                    vehicleData.add(ElectricVehicleData(name, subtitle, uuid, vin, modelYear, vehicleName, segmentId, state))
                }
                val shown = vehicleData.size
                val total = vehicles.size
                val resourceProvider = fleetManagerUiMapper.resourceProvider
                // The title compares the filtered count with the full captured count. With 4 of 10
                // vehicles passing, showing_d_of_d_vehicles gets 4 and 10. With 10 of 10, or with
                // an empty list where 0 equals 0, showing_all_d_vehicles gets the total.
                val title = if (shown == total) {
                    resourceProvider.getString(AppResources.StringResources.showing_all_d_vehicles, total)
                } else {
                    resourceProvider.getString(AppResources.StringResources.showing_d_of_d_vehicles, shown, total)
                }
                val menu = fleetManagerUiMapper.toMenu(onSortingClicked)
                // Filter chips are built from the unfiltered vehicles list together with the
                // selected filters, so the chips reflect all vehicles while the list shows only
                // the matches.
                val chips = fleetManagerUiMapper.filterChips(onFilterChipClicked, selectedFilters, vehicles) as Set<Nothing>
                FleetManagerBatteryLevelsUiState(title, vehicleData, menu, chips)
            }

            // Opens the go-back confirmation dialog. Only content.dialog changes, and the rest of
            // the input state is copied as is. Confirm runs the captured LogbookDialogAction
            // through DispatchLambda on the view model, and dismiss runs
            // LogbookDetailsActionLambda.
            2 -> {
                val state = input as LogbookDetailsState
                val content = state.content
                val dialogType = DrivingStatus.SureYouWantToGoBack
                val action = captured as LogbookDialogAction
                val viewModel = owner as LogbookDetailsViewModel
                val onConfirm = DispatchLambda(0, viewModel, action) as () -> Unit
                val onDismiss = LogbookDetailsActionLambda(viewModel, 0)
                state.copy(content = content.copy(dialog = LogbookActionSet(dialogType, onConfirm, onDismiss)))
            }

            3 -> {
                val state = input as LogbookDetailsState
                // Content is read from the view model's current state rather than from input, so
                // any content difference carried by input is dropped. Only input's outer fields
                // survive, with loading turned off and the captured error set.
                val content = ((owner as LogbookDetailsViewModel).state.value as LogbookDetailsState).content
                    .copy(isLoading = false, errorState = captured as ErrorState)
                state.copy(content = content)
            }

            // Ignores input and copies the view model's current state, replacing only vehicleName
            // with the captured string.
            4 -> ((owner as NameVehicleViewModel).state.value as NameVehicleUiState)
                .copy(vehicleName = captured as String)

            // Maps a loaded checklist into a ResultType for the captured vehicle ID. A checklist
            // with no sections yields Error wrapping GenericError with a new Exception that
            // carries no message, and the mapper is not called.
            5 -> {
                val checklistState = input as ChecklistState
                val checklistStateMapper = (owner as ChecklistStateManager).checklistStateMapper
                val vehicleId = captured as String
                if (checklistState.sections.isNotEmpty()) {
                    val templateId = checklistState.templateId
                    ResultType.Success(
                        checklistStateMapper.buildChecklistState(checklistState.sections, templateId, vehicleId),
                    )
                } else {
                    ResultType.Error(ErrorState.GenericError(Exception()))
                }
            }

            // Forwards captured as the first argument and input as the second to the owner
            // function; its return value is discarded and Unit is returned.
            6 -> {
                (owner as Function2<Any?, Any?, Any?>).invoke(captured, input)
                Unit
            }

            // The one float drives both axes, so scale stays uniform. With scale 2f and offset
            // (10, -5), scaleX and scaleY become 2, translationX becomes 10 and translationY
            // becomes -5. Both states are read each time the block runs, so the layer uses
            // whatever values they hold at that moment.
            7 -> {
                val scope = input as GraphicsLayerScope
                val scale = owner as MutableFloatState
                scope.scaleX = scale.floatValue
                scope.scaleY = scale.floatValue
                val offset = captured as MutableState<Offset>
                scope.translationX = offset.value.x
                scope.translationY = offset.value.y
                Unit
            }

            // Calls the owner with the input category first and the captured question's ID second;
            // the owner's type allows a null Int in the second position.
            8 -> {
                val category = input as String
                val questionId = (captured as ChecklistStateQuestion).questionID
                (owner as Function2<String, Int?, Any?>).invoke(category, questionId)
                Unit
            }

            // The copy is positional: owner fills the first EnlargedImagesUiState parameter and
            // the captured args' selectedImage fills the second, so the parameter order of that
            // type decides which fields receive them.
            9 -> {
                val state = input as EnlargedImagesUiState
                val selectedImage = (captured as EnlargedIssueImagesArgs).selectedImage
                state.copy(owner as List<Nothing>, selectedImage)
            }

            // Text longer than the cap is dropped whole rather than truncated, so the field keeps
            // its previous value: 500 characters are stored and forwarded, while 501 are ignored.
            // The captured state is written before onValueChange is called.
            10 -> {
                val text = input as String
                // Input is capped at 500 characters
                if (text.length <= 500) {
                    (captured as MutableState<String>).value = text
                    (owner as TextFieldData).onValueChange.invoke(text)
                }
                Unit
            }

            // Replaces only cylaTiaTileData with the captured details mapped to a tile whose click
            // is handled by ProductivityActionLambda on the same view model.
            11 -> {
                val state = input as ProductivityUiState
                val viewModel = owner as ProductivityViewModel
                val cylaTiaMapper = viewModel.cylaTiaMapper
                val onClick = ProductivityActionLambda(viewModel, 8)
                state.copy(cylaTiaTileData = cylaTiaMapper.mapToItem(captured as CylaTiaDetails, onClick))
            }

            // Builds the fleet issue details state from the captured detail alone and ignores
            // input. Reminder descriptions, threshold lines, source and severity labels, schedule
            // text and several flags are each derived from the issue below.
            12 -> {
                val fleetManagerIssueDetailsMapper =
                    (owner as FleetManagerIssueDetailsViewModel).fleetManagerIssueDetailsMapper
                val detail = captured as FleetIssueDetail
                val isServiceRule = detail.issue.source == IssueSource.SERVICE_RULE
                val issue = detail.issue
                // Each reminder contributes all its description strings, in reminder order. The
                // result is copied into a mutable list so one more line can be appended.
                val descriptions = ArrayList<String>()
                for (reminder in detail.issueReminders) {
                    descriptions.addAll(reminder.description)
                }
                val reminderTexts = descriptions.toMutableList()
                val resourceProvider = fleetManagerIssueDetailsMapper.resourceProvider
                // isDefault != true treats both false and null as non-default, so a service-rule
                // issue without a confirmed default reference gets the extra before-and-after
                // threshold line after all descriptions.
                if (isServiceRule && detail.issue.serviceRuleReference.isDefault != true) {
                    reminderTexts.add(
                        resourceProvider.getString(
                            AppResources.StringResources.service_rule_non_default_before_and_after_threshold,
                        ),
                    )
                }

                // Threshold lines are built only under the same non-default service-rule
                // condition; any other issue gets an empty list.
                val thresholdTexts = ArrayList<String>()
                if (isServiceRule && detail.issue.serviceRuleReference.isDefault != true) {
                    for (reminder in detail.issueReminders) {
                        val thresholdValue = reminder.thresholdValue?.toInt()
                        // A reminder without a threshold value gets couldnt_fetch_data. Oil life
                        // is the exception: it gets the same oil life text it gets when a value
                        // exists.
                        if (thresholdValue == null) {
                            if (reminder.conditionTypeName != ConditionTypeName.OIL_LIFE_REMAINING) {
                                thresholdTexts.add(resourceProvider.getString(AppResources.StringResources.couldnt_fetch_data))
                            } else {
                                thresholdTexts.add(
                                    resourceProvider.getString(AppResources.StringResources.oil_life_threshold_value_and),
                                )
                            }
                        } else {
                            // With a value, the text depends on the condition type. Time, engine
                            // hours and odometer put the formatted value into their string, while
                            // oil life uses a string without it. Other condition types add
                            // nothing, so this list can be shorter than the reminder list.
                            val formattedValue = ThresholdFormatter.format(thresholdValue)
                            when (reminder.conditionTypeName) {
                                ConditionTypeName.TIME -> thresholdTexts.add(
                                    resourceProvider.getString(AppResources.StringResources.days_threshold_value, formattedValue),
                                )

                                ConditionTypeName.OIL_LIFE_REMAINING -> thresholdTexts.add(
                                    resourceProvider.getString(AppResources.StringResources.oil_life_threshold_value_and),
                                )

                                ConditionTypeName.ENGINE_HOURS -> thresholdTexts.add(
                                    resourceProvider.getString(AppResources.StringResources.hours_threshold_value, formattedValue),
                                )

                                // Kilometres are chosen only when the unit equals KM's apiValue;
                                // any other unit, including a missing one, is shown as miles.
                                ConditionTypeName.ODOMETER -> if (reminder.thresholdValueUnit == DistanceUnit.KM.apiValue) {
                                    thresholdTexts.add(
                                        resourceProvider.getString(AppResources.StringResources.km_threshold_value, formattedValue),
                                    )
                                } else {
                                    thresholdTexts.add(
                                        resourceProvider.getString(AppResources.StringResources.miles_threshold_value, formattedValue),
                                    )
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }

                // Each source maps to a label text and an icon. TELEMATICS and RECALL share one
                // pair, as do PROGNOSTICS and DIAGNOSTICS. The when has no else, so it must cover
                // every IssueSource value to compile.
                val sourceLabel: Pair<String, Int> = when (detail.issue.source) {
                    IssueSource.USER_GENERATED -> Pair(
                        resourceProvider.getString(AppResources.StringResources.reported_by_fleet_manager),
                        IconRes.ic_person,
                    )

                    IssueSource.DRIVER_REPORTED -> Pair(
                        resourceProvider.getString(AppResources.StringResources.reported_by_driver),
                        IconRes.ic_wheel,
                    )

                    IssueSource.TELEMATICS, IssueSource.RECALL -> Pair(
                        resourceProvider.getString(AppResources.StringResources.triggered_by_telematics),
                        IconRes.ic_lightning,
                    )

                    IssueSource.SERVICE_RULE -> Pair(
                        resourceProvider.getString(AppResources.StringResources.triggered_by_service_rules),
                        IconRes.ic_paper,
                    )

                    IssueSource.PROGNOSTICS, IssueSource.DIAGNOSTICS -> Pair(
                        resourceProvider.getString(AppResources.StringResources.triggered_by_predictive_health),
                        IconRes.ic_shield,
                    )
                }

                // Severities other than the four listed give null, so the UI state carries no
                // severity label for them.
                val severityLabel: Pair<String, Int>? = when (detail.issue.severity) {
                    VehicleHealthCategory.ACTION_NOW -> Pair(
                        resourceProvider.getString(AppResources.StringResources.action_now),
                        AppResources.Drawables.ic_action_now_no_bg,
                    )

                    VehicleHealthCategory.ACTION_SOON -> Pair(
                        resourceProvider.getString(AppResources.StringResources.action_soon),
                        AppResources.Drawables.ic_action_soon_no_bg,
                    )

                    VehicleHealthCategory.OVERDUE -> Pair(
                        resourceProvider.getString(AppResources.StringResources.overdue),
                        AppResources.Drawables.ic_overdue_no_bg,
                    )

                    VehicleHealthCategory.OFF_THE_ROAD -> Pair(
                        resourceProvider.getString(AppResources.StringResources.off_the_road),
                        AppResources.Drawables.ic_off_the_road_no_bg,
                    )

                    else -> null
                }

                // ACTION_NOW, OVERDUE and OFF_THE_ROAD get the "now" texts, ACTION_SOON gets the
                // "soon" texts, and other severities give null. Within each group, the plain
                // schedule-service text needs a non-default reference and no reminder found by
                // hasMimeDexReminder; otherwise the oil-change-or-service text is used. This check
                // does not look at the issue source.
                val scheduleText: String? = when (detail.issue.severity) {
                    VehicleHealthCategory.ACTION_NOW, VehicleHealthCategory.OVERDUE, VehicleHealthCategory.OFF_THE_ROAD ->
                        if (detail.issue.serviceRuleReference.isDefault != true &&
                            !FleetManagerIssueDetailsMapper.hasMimeDexReminder(detail)
                        ) {
                            resourceProvider.getString(AppResources.StringResources.schedule_service_now)
                        } else {
                            resourceProvider.getString(AppResources.StringResources.schedule_an_oil_change_or_service_now)
                        }

                    VehicleHealthCategory.ACTION_SOON ->
                        if (detail.issue.serviceRuleReference.isDefault != true &&
                            !FleetManagerIssueDetailsMapper.hasMimeDexReminder(detail)
                        ) {
                            resourceProvider.getString(AppResources.StringResources.schedule_service_soon)
                        } else {
                            resourceProvider.getString(AppResources.StringResources.schedule_an_oil_change_or_service_soon)
                        }

                    else -> null
                }

                val images = emptyList<ImageDetails>()
                // A service-rule issue shows the recommended action even when its text is empty;
                // any other source needs at least one character.
                val showRecommendedAction = detail.issue.recommendedAction.length > 0 || isServiceRule
                val isRecall = detail.issue.source == IssueSource.RECALL
                val isDriverReported = detail.issue.source == IssueSource.DRIVER_REPORTED
                // Arguments are positional, so their order must match the
                // FleetManagerIssueDetailsUiState constructor.
                FleetManagerIssueDetailsUiState(
                    issue,
                    reminderTexts,
                    thresholdTexts,
                    severityLabel,
                    scheduleText,
                    sourceLabel,
                    images,
                    showRecommendedAction,
                    isDriverReported,
                    isRecall,
                    isServiceRule,
                )
            }

            // Clears focus before hiding the keyboard; a null controller skips only the hiding
            // step.
            13 -> {
                (owner as FocusManager).clearFocus()
                (captured as SoftwareKeyboardController?)?.hide()
                Unit
            }

            // Works like case 10, but the limit comes from the args. With maxLength 20, 20
            // characters are accepted and 21 are ignored, and a negative maxLength rejects every
            // input, even an empty string.
            14 -> {
                val text = input as String
                val length = text.length
                val args = owner as InputFieldArgs
                if (length <= args.maxLength) {
                    (captured as MutableState<String>).value = text
                    args.onValueChange.invoke(text)
                }
                Unit
            }

            15 -> {
                // Applies a failed next-page load to the logbook screen: the captured error is
                // stored and hasNextPageFailed is set to true.
                val state = input as LogBookScreenUiState
                // As in case 3, content comes from the view model's current state, and both
                // the outer and inner loading flags end up false.
                val bookContent = ((owner as LogbookViewModel).state.value as LogBookScreenUiState).content
                    .copy(isLoading = false, hasNextPageFailed = true, errorState = captured as ErrorState)
                state.copy(isLoadingMore = false, content = bookContent)
            }

            // Ignores input and copies the view model's current state, changing only the selected
            // language item to the captured Locale.
            16 -> ((owner as AccessibilityViewModel).state.value as AccessibilityState)
                .copy(selectedLanguageDropDownItem = captured as Locale)

            // Delegates the whole state to the issues UI mapper using the captured summary; input
            // is ignored.
            17 -> (owner as FleetManagerIssuesViewModel).uiMapper.buildUiState(captured as VehicleHealthSummary)

            // Checkbox handler: captured holds the MutableState and owner holds the data. The
            // state is written before onClicked runs with the same value.
            18 -> {
                val checked = input as Boolean
                (captured as MutableState<Boolean>).value = checked
                (owner as ListItemControlCheckboxData).onClicked.invoke(checked)
                Unit
            }

            // Switch handler with roles reversed from case 18: owner is the MutableState and
            // captured is the data, so building it with the case 18 order fails the casts.
            19 -> {
                val checked = input as Boolean
                (owner as MutableState<Boolean>).value = checked
                (captured as ListItemControlSwitchData).onClicked.invoke(checked)
                Unit
            }

            // Adds five fixed items in order: title, description, map, live map button and debug
            // section, all reading the same uiState. Only the live map button receives the
            // captured DispatchLambda, and the null keys mean items are keyed by position.
            20 -> {
                val scope = input as LazyListScope
                val uiState = owner as UiState<*, ErrorState>
                scope.item(
                    null,
                    null,
                    { MessageTitleItem(uiState)(this) },
                )
                scope.item(
                    null,
                    null,
                    { MessageDescriptionItem(uiState)(this) },
                )
                scope.item(
                    null,
                    null,
                    { MessageMapItem(uiState)(this) },
                )
                val onLiveMapClick = captured as DispatchLambda
                scope.item(
                    null,
                    null,
                    { LiveMapButtonItem(uiState, onLiveMapClick)(this) },
                )
                scope.item(
                    null,
                    null,
                    { DebugSectionContent(uiState, 1)(this) },
                )
                Unit
            }

            21 -> {
                val state = input as VehicleSearchUiState
                // sortedWith returns a new sorted list and keeps equal elements in their original
                // order. The captured list itself is left unchanged, and isLoading is cleared at
                // the same time.
                state.copy(vehicles = (captured as List<Nothing>).sortedWith(IssueSortComparator(5)), isLoading = false)
            }

            // Tracking runs as a side effect of the reducer, so each invocation records the
            // privacy mode change once. The returned state then has loading off and the success
            // banner on.
            22 -> {
                val state = input as DriverPrivacyModeUiState
                (owner as DriverPrivacyModeViewModel).trackPrivacyModeChanged(captured as GdprType)
                state.copy(isLoading = false, showSuccessfulBanner = true)
            }

            // For each entry of filteredItems, adds a header item for the key followed by a card
            // item for the value, so 3 entries give 6 items in the map's iteration order. The
            // captured click handler is shared by every card.
            23 -> {
                val scope = input as LazyListScope
                for ((key, value) in (owner as LocationSearchUiState).filteredItems) {
                    scope.item(
                        null,
                        null,
                        { ChecklistSectionLambda(key, 3)() },
                    )
                    val onItemClick = captured as ResponseMappingLambda
                    scope.item(
                        null,
                        null,
                        { CardItemLambda(value, onItemClick, value)(this) },
                    )
                }
                Unit
            }

            24 -> {
                val state = input as CylaTiaUiState
                // owner is the share sheet file and captured is the authority. Both are cast to
                // String, so swapping them at construction would still run but store each in the
                // other's field.
                state.copy(shareSheetIntentFile = owner as String, shareSheetAuthority = captured as String)
            }

            // Maps each charger in owner to an item through the captured view model's
            // chargerItemMapper, with a null second argument. Order is kept, and an empty list
            // clears fleetHomeChargers.
            25 -> {
                val state = input as CylaTiaUiState
                val chargers = owner as List<CylaTiaDetails>
                val viewModel = captured as CalmeLioViewModel
                val chargerItems = chargers.map { details -> viewModel.chargerItemMapper.mapToItem(details, null) }
                state.copy(fleetHomeChargers = chargerItems)
            }

            // Card content comes from the view model's currentState instead of input, with only
            // the address replaced by the captured string; other input fields are kept.
            26 -> {
                val state = input as MultipleVehicleLocationUiState
                val cardContent = (owner as MultipleVehicleLocationViewModel).currentState.cardContent
                state.copy(cardContent = cardContent.copy(address = captured as String))
            }

            // Like case 0, adds one lazy item per selected vehicle, with the count read once.
            // IndexedItemRenderer supplies content types, and each item is drawn by ListItemLambda
            // with the state, the captured click handler and the list.
            27 -> {
                val scope = input as LazyListScope
                val uiState = owner as AlveRioCategoryUiState
                val selectedVehiclesList = uiState.selectedVehiclesList
                val size = selectedVehiclesList.size
                val contentType = IndexedItemRenderer(ContentTypeLambda.instance, selectedVehiclesList, 7)
                val onCategoryClick = captured as CategoryClickHandler
                scope.items(
                    size,
                    null,
                    contentType,
                    { i -> ListItemLambda(4, uiState, onCategoryClick, selectedVehiclesList)(this, i) },
                )
                Unit
            }

            // A true input runs owner and a false input runs captured. A null input fails the
            // Boolean cast, and either function's result is discarded.
            28 -> {
                if (input as Boolean) {
                    (owner as Function0<Any?>).invoke()
                } else {
                    (captured as Function0<Any?>).invoke()
                }
                Unit
            }

            else -> {
                val state = input as AlveRioCategoryUiState
                // captured is appended to the owner list, which replaces the input's failed-image
                // VINs. Duplicates are not removed, so a VIN added twice is listed twice.
                state.copy(failedImageVINs = (owner as List<String>) + (captured as String))
            }
        }
    }
}
