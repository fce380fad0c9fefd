/*
 * Recomposes one composable, picked by a fixed index, with a single stored argument, in the
 * (Composer, Int) -> Unit shape Compose uses for restart lambdas. invoke wraps Content in a
 * composable lambda and runs it with the stored changed mask, with the force bit set. Content
 * switches on index and casts argument to the one type that branch expects. The three fields are
 * set once at construction and are the only state, so the same instance can be invoked again on
 * every recomposition and renders the same branch each time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import app.composables.LogbookExportScreen
import consent.ui.ConsentRoute
import app.driver.VinDriversRoute
import app.driver.ui.LocationHistoryScreen
import app.driver.ui.LocationHistoryMap
import app.driver.ui.DotSeparator as dotSeparator
import app.checklist.ui.ChecklistRoute
import app.checklist.ui2.ImageData
import app.checklist.ui2.TextFieldData as IssueQuestionArgs
import app.checklist.ui2.IssueDialog
import app.checklist.ui2.ShowEventToast
import app.checklist.ui2.showPhotoCard
import app.checklist.ui2.showQuestionField
import app.compose.state.AccessibilityScreen
import consent.introduction.ui.ConsentIntroductionRoute
import app.imagegallery.EnlargedImagesScreens.EnlargedImagesContent
import app.imagegallery.EnlargedImagesScreens.EnlargedImagesScreen
import app.imagegallery.PageIndicator
import app.termsconditions.ui.TermsConditionsScreen
import app.pelsavo.PelsaVoRoute
import app.ui.components.BottomSheetData2
import app.ui.components.DropDownSelectionData
import app.ui.components.DropdownField
import app.ui.components.InputField
import app.ui.components.InputFieldArgs
import app.ui.components.MovementStatusRow
import app.ui.compose.FleetManagerScreens
import fleet.issues.ui.FleetManagerIssuesScreen
import app.model.LocationHistoryUiState
import app.ui.content.VehicleHistoryRoute
import animationutil.Header
import animationutil.Message
import animationutil.RippleButton
import animationutil.NewRemoteButtonUiData
import animationutil.GarsaNexBottomSheetUiData
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.model.DialogType
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.Event
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState

/**
 * argument holds the parameter of whichever composable index selects, and changedFlags is the mask
 * reused on every run. index picks the branch in Content, where any value of 29 or more, or any
 * negative value, falls to RippleButton.
 */
class ScreenRecomposer(
    val argument: Any,
    val changedFlags: Int,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed value passed in by the caller is ignored; only changedFlags stored at
     * construction feeds the call, so invocations with different incoming masks behave the same.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        // A parameterless composable lambda is invoked with a composer and a changed mask, so
        // casting it to (Composer, Int) -> Unit lets it run outside a composable call site. OR-ing
        // 1 sets the low, force bit: with changedFlags 0 the call passes updateChangedFlags(1), so
        // the body runs instead of being skipped.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }

    @Composable
    private fun Content() {
        // Each branch casts argument to the type its target takes, so a mismatched pair of index
        // and argument throws ClassCastException only when this recomposes, not when the instance
        // is built.
        when (index) {
            0 ->
                CategoryScreen(argument as StandaloneCategoryViewModel)
            1 ->
                VehicleHistoryRoute(argument as VehicleHistoryViewModel)
            // Only the Pair itself is checked by this cast; its element types are not, so a wrong
            // element type surfaces later, inside IssueDetailRow.
            2 ->
                FleetManagerScreens.IssueDetailRow(argument as Pair<*, *>)
            3 ->
                FleetManagerScreens.IssueDetailsScreen(
                    argument as FleetManagerIssueDetailsViewModel,
                )
            4 ->
                LogbookExportScreen(argument as LogbookExportViewModel)
            5 ->
                ConsentRoute(argument as ConsentOptionsViewModel)
            6 ->
                TermsConditionsScreen(argument as TermsConditionsViewModel)
            7 ->
                EnlargedImagesContent(argument as EnlargedImagesUiState)
            // Unlike the other branches, this one passes the current composer and the same forced
            // mask explicitly as trailing arguments.
            8 ->
                EnlargedImagesScreen(argument as EnlargedImagesViewModel, currentComposer, updateChangedFlags(changedFlags or 1))
            9 ->
                PageIndicator(argument as PagerState)
            10 ->
                ConsentIntroductionRoute(
                    argument as ConsentIntroductionViewModel,
                )
            11 ->
                VinDriversRoute(argument as VinDriversListViewModel)
            12 ->
                ChecklistRoute(argument as ChecklistViewModel)
            // dotSeparator is an extension on RowScope, so argument must be the scope of the
            // enclosing Row, and the call runs with that scope as its receiver.
            13 ->
                with(argument as RowScope) { dotSeparator() }
            14 ->
                LocationHistoryScreen(argument as LocationHistoryViewModel)
            15 ->
                LocationHistoryMap(argument as LocationHistoryUiState)
            16 ->
                PelsaVoRoute(argument as PelsaVoViewModel)
            17 ->
                showPhotoCard(argument as ImageData)
            18 ->
                showQuestionField(argument as IssueQuestionArgs)
            19 ->
                ShowEventToast(argument as Event)
            20 ->
                IssueDialog(argument as DialogType)
            21 ->
                AccessibilityScreen(argument as AccessibilityViewModel)
            22 ->
                FleetManagerIssuesScreen(
                    argument as FleetManagerIssuesViewModel,
                )
            23 ->
                c_2.a(argument as BottomSheetData2)
            24 ->
                DropdownField(argument as DropDownSelectionData)
            25 ->
                InputField(argument as InputFieldArgs)
            26 ->
                MovementStatusRow(argument as MovementStatus)
            27 ->
                Header(argument as GarsaNexBottomSheetUiData)
            // argument must hold an Int here, which the cast unboxes before Message is called.
            28 ->
                Message(argument as Int)
            else ->
                RippleButton(argument as NewRemoteButtonUiData)
        }
    }
}
