/*
 * Builds the logbook export screen in Compose: LogbookExportScreen collects the view model's state
 * and passes view-model-bound lambdas into ExportContent, which shows an error view, a success
 * message or the export options, in that order of priority. ExportOptions switches between a month
 * picker and a year picker by tab, and its Export button hands the chosen tab to the
 * MonthSelectLambda extension at the end. That extension sends a null month down a yearly export
 * launched in the view model's scope and anything else to the lambda's own month-and-year call.
 * State flows down from the view model, and user choices flow back up only through these lambdas.
 */
package app.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.DarkAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.typography
import errorui.ErrorStateComposables.showErrorState
import app.export.actions.LogbookExportScreenUiState
import app.resources.Drawables as ExportDrawables
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ContainedButton
import app.ui.components.TabRow as TabRowContent
import app.lambdas.ViewModelActionFunction
import app.battery.status.SwitchLambda
import app.logbook.viewmodel.ErrorClearReducer
import app.logbook.viewmodel.ExportReportCoroutine
import app.ui.content.ActionLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.message.showMessage
import java.time.LocalDate
import java.time.Month
import kotlin.collections.listOf

@Composable
fun LogbookExportScreen(
    model: LogbookExportViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED; the State object itself, not its
    // value, goes to the back handler, so the handler can read whatever state is current when back
    // is pressed.
    val state = model.state.collectAsStateWithLifecycle()

    // The handler is enabled by default, so system back no longer leaves the screen directly; it
    // builds and runs the submit lambda instead.
    BackHandler {
        ExportSubmitLambda(model, state)()
    }

    DarkAppTheme(false) {
        ExportContent(
            modifier = Modifier,
            uiState = state.value,
            onFirstAction = ViewModelActionLambda(model, 0),
            onSecondAction = ViewModelActionFunction(model, 4),
            onThirdAction = ViewModelActionLambda(model, 1),
            onFourthAction = MonthSelectLambda(model, 1),
            onFifthAction = MonthSelectLambda(model, 0),
            yearSelect = SwitchLambda(model, 4),
        )
    }
}


/**
 * Every argument is passed by name at the call site, so the parameter order here differs from the
 * caller without effect; onFirstAction fills both the first and third slots of the error view.
 */
@Composable
fun ExportContent(
    uiState: LogbookExportScreenUiState,
    modifier: Modifier,
    onFirstAction: ViewModelActionLambda,
    onSecondAction: ViewModelActionFunction,
    onThirdAction: ViewModelActionLambda,
    onFifthAction: MonthSelectLambda,
    yearSelect: SwitchLambda,
    onFourthAction: MonthSelectLambda,
) {
    Column(
        modifier = modifier
            .background(FordTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        val errorState = uiState.errorState
        // Errors are checked first, so an error hides both the success message and the options
        // even when showSuccessOverlay is also true.
        if (errorState != ErrorState.NoError) {
            showErrorState(errorState, onFirstAction, onSecondAction, onFirstAction)
        } else {
            if (uiState.showSuccessOverlay) {
                // The primary button runs onThirdAction; the remaining slots get null and an empty
                // lambda.
                showMessage(
                    iconRes = ExportDrawables.ic_file,
                    badgeRes = Drawables.ic_tick_circle,
                    titleRes = StringResources.file_on_its_way,
                    bodyRes = StringResources.success_logbook_data_exported,
                    primaryLabelRes = StringResources.export_new_file,
                    null,
                    primaryAction = onThirdAction,
                    {},
                )
            } else {
                // Shown only when there is no error and no success overlay.
                ExportOptions(uiState, onFourthAction, onFifthAction, yearSelect)
            }
        }
    }
}


@Composable
fun ExportOptions(
    uiState: LogbookExportScreenUiState,
    onFourthAction: MonthSelectLambda,
    onFifthAction: MonthSelectLambda,
    yearSelect: SwitchLambda,
) {
    // rememberSaveable keeps the chosen tab across configuration changes; index 0 is the monthly
    // tab and 1 the yearly one, matching the order of tabs below.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val tabs = listOf(stringResource(StringResources.monthly), stringResource(StringResources.yearly))

    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = stringResource(StringResources.logbook_data_exported_as_pdf),
            color = FordTheme.colors.textPrimary,
            style = typography.bodyLarge,
        )
        TabRowContent(
            modifier = Modifier.padding(top = 32.dp),
            selectedIndex = selectedTab.intValue,
            onSelect = { selectedTab.intValue = it },
            tabs = tabs

        )

        // Only indices 0 and 1 show a picker; the when has no other branch.
        when(selectedTab.intValue){
            0 -> MonthPicker(monthSelect = onFifthAction, selectedPair = uiState.selectedMonthYear,)
            1 -> YearPicker(yearSelect = yearSelect, selectedYear = uiState.selectedYear)
        }

        Box(
            Modifier
                .padding(top = 64.dp, bottom = 32.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The click reads selectedTab at click time, so the export always uses the tab that is
            // visible when the button is pressed.
            ContainedButton(
                ButtonArgs(
                    text = stringResource(StringResources.export),
                    onClick = { onFourthAction(uiState, selectedTab.intValue) },
                    isEnabled = true,
                )
            )
        }
    }
}

@Composable
fun MonthPicker(
    monthSelect: MonthSelectLambda,
    selectedPair: Pair<Month, Int>
){

    // Read on every recomposition, so when the month or year rolls over, the remember keys below
    // change and the month list is rebuilt.
    val currentMonth = LocalDate.now().month
    val currentYear = LocalDate.now().year
    val expanded = rememberSaveable { mutableStateOf(false) }

    // In the current year only months up to the current one can be chosen.
    val months = remember(selectedPair.second, currentYear, currentMonth) {
        mutableStateOf(
            if (selectedPair.second == currentYear) {
                // Month comparison follows enum order: with the current month MARCH and the
                // current year selected, the list is JANUARY, FEBRUARY, MARCH; any other year gets
                // all twelve.
                Month.entries.filter { it <= currentMonth }.toList()
            } else {
                Month.entries
            }
        )
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = FordTheme.colors.surface,
        )
    ) {
        // MonthSelectorContent works in (year, month) order, so the pair is flipped going in and
        // the callback flips back to monthSelect(month, year); the returned function is applied to
        // the Card's column scope.
        MonthSelectorContent(
            expanded = expanded,
            selectedPair = selectedPair.second to selectedPair.first,
            currentYear = currentYear,
            selectedMonth = currentMonth,
            onMonthSelected = { year, month -> monthSelect(month, year) },
            months = months
        )(this)
    }


}

@Composable
fun YearPicker(yearSelect: (Int) -> Any?, selectedYear: Int) {

    val currentDate = LocalDate.now()
    val currentYear = currentDate.year
    val expanded = rememberSaveable { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = FordTheme.colors.surface,
        )
    ) {
        // The returned content function is applied to the Card's column scope; whatever yearSelect
        // returns is discarded.
        YearSelectorContent(
            expanded = expanded,
            selectedYear = selectedYear,
            currentYear = currentYear,
            onYearSelected = { yearSelect(it) }
        )(this)
    }
}

/**
 * The Export button's call: ActionLambda kind 1 hands on the monthly tab's month and year, exported
 * as the month picker's export is, or the yearly tab's null month and year, which
 * ExportReportCoroutine exports as the year.
 */
operator fun MonthSelectLambda.invoke(uiState: LogbookExportScreenUiState, tab: Int) {
    // Month and year arrive untyped and are cast: a non-null month that is not a Month, or a year
    // that is not an Int, throws ClassCastException.
    val onGranted: (Any?, Any?) -> Unit = { month, year ->
        if (month == null) {
            // Loading, and an earlier failure (before "Try again") dropped, as exportLogbook does for a month.
            viewModel.setState(ErrorClearReducer)
            // Launched in viewModelScope, so the export outlives recomposition and is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch { ExportReportCoroutine(viewModel, null, year as Int)() }
        } else this(month as Month, year as Int)
    }
    // The tab is wrapped in a fresh state holder on each click, so the value passed on is the tab
    // at the moment of the click.
    ActionLambda(onGranted, uiState, 1, mutableIntStateOf(tab))()
}
