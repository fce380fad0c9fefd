/*
 * Packs many callbacks into one two-argument function object. Each instance holds a branch number,
 * an Int and three untyped captured values, and invoke picks what to run from the branch number.
 * Branch 0 is a month-selection handler that takes a Month and a year. Every other branch treats
 * its first argument as the Composer, ignores the second, and calls one composable with the
 * captured values cast to that composable's parameter types. The stored order of captured values
 * must therefore match what the chosen branch reads back. The file-level suppression lets the file
 * reach Compose runtime members such as updateChangedFlags that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composables

import app.preview.BatteryLevelsScreen
import app.ui.cards.PickerComponents.YearList
import app.ui.cards.YearPickerData
import app.ui.cards.YearPickerDialog
import app.checklist.ui2.IssueQuestion
import app.checklist.ui2.showImageInfo as ExpandableView
import app.ui.components.ButtonArgs
import app.ui.components.ImageThumbnailRow
import app.ui.components.showActions as MessageBanner
import consent.ui.ConsentContent
import app.driver.ui.DatePickerDialogContent
import app.camera.CameraProviderHolder
import app.imagegallery.ImagePager
import app.imagegallery.ImageWithZoom
import app.map3.MapStateHolder
import evtalia.ui.ContentList
import evtalia.ui.MessageCard
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.feature.lambdas.MapStateContent
import settings.SettingsContent
import app.vehiclelocation.SingleVehicleLocationUiState
import app.termsconditions.ui.TermsAndConditionsBody
import app.preview.states.FteBottomSheet
import app.preview.states.FteInfoButton
import app.vehicledetails.VehicleDetailsHeaderUiData
import app.vehicle.health2.VehicleHealthCard
import vehicle.location.ui.LocationContent
import vehicle.details.compose.StateCard
import app.ui.vinfilter.ShowChangeVehicleConfirmation as ShowChangeVehicleConfirmationDialog
import app.listeners.VinScannerContent
import app.main.setupTopbar as showNavHost
import app.lambdas.ViewModelActionFunction
import app.lambdas.ViewModelFunctionReference
import app.checklist.ui2.ViewModelActionReference
import app.logbook.edit.DispatchLambda
import app.util.NavigationHelper
import charging.ui.MonthEntries as MonthData
import app.listitem.ListItemStandardData

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.settings.model.SettingsUiState
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.main.view.MainActivity

import java.time.Month

import kotlin.jvm.internal.Lambda

/** Lambdas implementations for Compose. */
class ComposeDispatchLambda private constructor(
    /** Branch used by the calls at [invoke]. */
    private val caseIndex: Int,
    /** Changed flags handed on to the content call; the current year in branch 0. */
    private val changedBase: Int,
    /** Captured value used by [invoke]. */
    private val captured1: Any?,
    /** Captured value used by [invoke]. */
    private val captured2: Any?,
    /** Captured value used by [invoke]. */
    private val captured3: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Month selection: keeps the month at or before [maxMonth] in [currentYear]. */
    constructor(
        currentYear: Int,
        maxMonth: Month,
        onMonthSelected: (Month, Int) -> Unit,
        monthList: MutableState<*>,
    ) : this(0, currentYear, maxMonth, onMonthSelected, monthList)

    /**
     * The stored order differs from the parameter order: onConfirm goes to captured1,
     * selectedState to captured2 and showDialog to captured3. Branch 13 reads them back in the
     * order selectedState, onConfirm, showDialog, so both places must change together.
     */
    constructor(
        showDialog: MutableState<*>,
        onConfirm: Function1<*, *>,
        selectedState: MutableState<*>,
        changedBase: Int,
    ) : this(13, changedBase, onConfirm, selectedState, showDialog)

    /**
     * Fixes branch 7 and stores title in captured1, onAction in captured2 and issue in captured3.
     * Branch 7 hands them to IssueQuestion as title, issue, onAction, so the stored order and the
     * call order differ.
     */
    constructor(
        title: String,
        issue: ChecklistStateReportIssue,
        onAction: Function2<*, *, *>,
        changedBase: Int,
    ) : this(7, changedBase, title, onAction, issue)

    /** Constructor for the remaining branches. */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        changedBase: Int,
        caseIndex: Int,
    ) : this(caseIndex, changedBase, captured1, captured2, captured3)

    /** Runs the branch selected by [caseIndex]. */
    @Suppress("UNCHECKED_CAST", "LongMethod", "ReturnCount")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Casts are checked only here, not at construction. A caseIndex paired with captured
        // values of the wrong types fails with ClassCastException the first time the lambda is
        // invoked, not when it is created.
        when (this.caseIndex) {
            // Branch 0 composes nothing and never goes through runComposable. Both arguments are
            // plain values: a Month and a year number.
            0 -> {
                val month = arg1 as Month
                val selectedYear = (arg2 as Number).toInt()
                val onMonthSelected = this.captured2 as (Month, Int) -> Unit
                val maxMonth = this.captured1 as Month
                // In this branch changedBase holds a year rather than changed flags, so it is
                // never handed to updateChangedFlags.
                val currentYear = changedBase
                // Clamps a month that lies past the limit in the current year. With maxMonth
                // MARCH, picking JUNE in the current year reports (MARCH, year), because JUNE
                // compares greater than MARCH. Picking JUNE in any other year reports (JUNE, year)
                // unchanged.
                if (selectedYear == currentYear && month > maxMonth) {
                    onMonthSelected(maxMonth, selectedYear)
                } else {
                    onMonthSelected(month, selectedYear)
                }

                // Cuts the offered months to maxMonth.value entries for the current year; MARCH,
                // value 3, keeps the first three entries of MonthData.months. Other years get the
                // full list. The state is written after the callback runs, so the callback still
                // sees the previous list.
                val monthList =
                    if (selectedYear == currentYear) MonthData.months.take(maxMonth.value) else MonthData.months
                (this.captured3 as MutableState<Any?>).value = monthList
            }

            // Branches 1 to 23 and the fallback share this path. arg1 must be a Composer or the
            // cast inside runComposable throws, and arg2 is never read.
            1 -> runComposable(arg1) {
                ConsentContent(
                    this.captured1 as (Any?) -> Unit,
                    this.captured2 as () -> Unit,
                    this.captured3 as Modifier
                )
            }

            2 -> runComposable(arg1) {
                TermsAndConditionsBody(
                    this.captured1 as String,
                    this.captured2 as Modifier,
                    this.captured3 as ViewModelActionFunction
                )
            }

            // captured3 is cast to String?, so a null value is allowed here and passed on as it
            // is.
            3 -> runComposable(arg1) {
                ImageWithZoom(
                    this.captured1 as PagerState,
                    this.captured2 as String,
                    this.captured3 as String?
                )
            }

            4 -> runComposable(arg1) {
                ImagePager(
                    this.captured1 as PagerState,
                    this.captured2 as EnlargedImagesUiState,
                    this.captured3 as Modifier
                )
            }

            5 -> runComposable(arg1) {

                // captured1 is cast to Long?, so the date picker may receive a null initial value.
                val initial = this.captured1 as Long?
                val success_loading = this.captured2 as (Any?) -> Unit
                val error_img_loading = this.captured3 as () -> Unit

                DatePickerDialogContent(
                    initial,
                    success_loading,
                    error_img_loading)
            }

            6 -> runComposable(arg1) {

                // ExpandableView is the import alias for showImageInfo, reached through
                // NavigationHelper. It receives the ImageInfo, a String and a
                // ViewModelFunctionReference in stored order.
                NavigationHelper.ExpandableView(
                    this.captured1 as ImageInfo,
                    this.captured2 as String,
                    this.captured3 as ViewModelFunctionReference
                )
            }

            7 -> runComposable(arg1) {

                // Reads captured1, then captured3, then captured2 to match the constructor that
                // stores the issue last.
                IssueQuestion(

                    this.captured1 as String,
                    this.captured3 as ChecklistStateReportIssue,
                    this.captured2 as (ChecklistStateReportIssue, String) -> Any?
                )
            }

            8 -> runComposable(arg1) {
                // All three captured values are cast to non-null types, so a null in any slot
                // throws here.
                VinScannerContent(
                    this.captured1 as Modifier,
                    this.captured2 as VinScannerViewModel,
                    this.captured3 as CameraProviderHolder
                )
            }

            9 -> runComposable(arg1) {
                // MessageBanner is the import alias for showActions. Of the three values, only the
                // second ButtonArgs may be null.
                MessageBanner(

                    this.captured1 as ButtonArgs,
                    this.captured2 as ButtonArgs?,
                    this.captured3 as () -> Unit
                )
            }

            10 -> runComposable(arg1) {
                // captured2 is an unchecked cast to List<ImageInfo>, so a list holding other
                // element types passes this line and fails only where an element is read.
                ImageThumbnailRow(
                    this.captured1 as String,
                    this.captured2 as List<ImageInfo>,
                    this.captured3 as () -> Unit
                )
            }

            11 -> runComposable(arg1) {
                // captured2 is passed without a cast, so any value, null included, reaches
                // YearList's second parameter unchanged.
                YearList(
                    this.captured1 as List<Pair<Any?, String>>,
                    this.captured2,
                    this.captured3 as (Any?) -> Unit
                )
            }

            12 -> runComposable(arg1) {

                // Both callbacks come from the captured slots as they are. The first takes one
                // argument and the second takes none.
                YearPickerDialog(
                    this.captured1 as YearPickerData,
                    this.captured2 as (Any?) -> Unit,
                    this.captured3 as () -> Unit
                )
            }

            13 -> runComposable(arg1) {
                // ShowChangeVehicleConfirmationDialog is the import alias for
                // ShowChangeVehicleConfirmation. The two MutableState casts are unchecked, so
                // their element types are not verified at this point.
                ShowChangeVehicleConfirmationDialog(
                    this.captured2 as MutableState<String>,
                    this.captured1 as (Any?) -> Unit,
                    this.captured3 as MutableState<Boolean>
                )
            }

            14 -> runComposable(arg1) {
                // SettingsContent receives the settings state followed by two different view-model
                // reference types. Swapping captured2 and captured3 would fail the casts.
                SettingsContent(
                    this.captured1 as SettingsUiState,
                    this.captured2 as ViewModelFunctionReference,
                    this.captured3 as ViewModelActionReference
                )
            }

            15 -> runComposable(arg1) {
                // MessageCard takes its Modifier last, while ContentList in branch 16 takes it
                // first. The slot a Modifier occupies therefore depends on the branch.
                MessageCard(
                    this.captured1 as MessageDetails,
                    this.captured2 as ViewModelFunctionReference,
                    this.captured3 as Modifier
                )
            }

            16 -> runComposable(arg1) {
                // captured2 may hold a UiState with any content type, as long as its error type is
                // ErrorState.
                ContentList(
                    this.captured1 as Modifier,
                    this.captured2 as UiState<*, ErrorState>,
                    this.captured3 as DispatchLambda
                )
            }

            17 -> runComposable(arg1) {
                // Branches 17 and 23 have the same shape. Each needs a MapStateHolder in captured2
                // and its own location state and view-model types in the other two slots.
                MapStateContent(
                    this.captured1 as MultipleVehicleLocationUiState,
                    this.captured2 as MapStateHolder,
                    this.captured3 as MultipleVehicleLocationViewModel
                )
            }

            18 -> runComposable(arg1) {
                // captured1 may be null; it is cast to a nullable UiState of ListItemStandardData.
                StateCard(
                    this.captured1 as UiState<ListItemStandardData, ErrorState>?,
                    this.captured2 as String,
                    this.captured3 as String
                )
            }

            19 -> runComposable(arg1) {
                // showNavHost is the import alias for setupTopbar. The MainActivity held in
                // captured1 is passed as its first argument, followed by the NavHostController and
                // the PaddingValues.
                MainActivity.showNavHost(
                    this.captured1 as MainActivity,
                    this.captured2 as NavHostController,
                    this.captured3 as PaddingValues
                )
            }

            20 -> runComposable(arg1) {

                // captured2 is cast to List<Nothing>, so only its size and nullness are checked
                // here, never its elements.
                VehicleHealthCard(
                    this.captured1 as VehicleHealthSummary,
                    this.captured2 as List<Nothing>,
                    this.captured3 as (Any?) -> Unit
                )
            }

            21 -> runComposable(arg1) {

                // Only captured3 may be null here. The State<Boolean> and the callback must both
                // be present.
                FteBottomSheet(
                    this.captured1 as State<Boolean>,
                    this.captured2 as (Any?) -> Unit,
                    this.captured3 as VehicleDetailsHeaderUiData?
                )
            }

            22 -> runComposable(arg1) {
                // The SubscriptionType in captured2 may be null; the Modifier and the callback may
                // not.
                FteInfoButton(
                    this.captured1 as Modifier,
                    this.captured2 as SubscriptionType?,
                    this.captured3 as (Any?) -> Unit
                )
            }

            23 -> runComposable(arg1) {
                // Same layout as branch 17, but with the single-vehicle state and view-model
                // types, so instances built for one branch cannot be reused for the other.
                LocationContent(
                    this.captured1 as SingleVehicleLocationUiState,
                    this.captured2 as MapStateHolder,
                    this.captured3 as SingleVehicleLocationViewModel
                )
            }

            else -> runComposable(arg1) {
                // Fallback branch: any caseIndex outside 0 to 23, including negative values, runs
                // BatteryLevelsScreen.
                BatteryLevelsScreen(
                    this.captured1 as FleetManagerBatteryLevelsUiState,
                    this.captured2 as () -> Unit,
                    this.captured3 as (Any?) -> Unit
                )
            }
        }
        // Every branch ends here, so the caller always gets Unit back, whichever branch ran.
        return Unit
    }

    // Runs the composable content with the composer this lambda was invoked with and the captured
    // flags, bit 0 set.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, updateChangedFlags(changedBase or 1))
    }
}
