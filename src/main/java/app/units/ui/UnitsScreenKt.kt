/*
 * Shows a settings screen where the user picks a tyre pressure unit and, when the state supplies
 * one, a distance unit. UnitsScreen collects the view model's state and passes it to
 * UnitsScreenContent, which picks what to draw from the state's runtime type: the unit lists,
 * error handling or a loading overlay. Taps travel back up as callbacks, which UnitsScreen turns
 * into UnitsEvent values for handleEvents. Each radio group keeps its own remembered selection, so
 * the marked row changes on tap without waiting for a new state.
 */
package app.units.ui

import app.dialog.ConfirmDialog
import app.listitem.ListItemControlButton
import app.listitem.ListItemRadioButtonData
import app.resources.StringResources
import app.ui.components.LoadingOverlay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.model.UnitsEvent
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables.showErrorState

/**
 * When the caller passes no view model, one is obtained through hiltViewModel. A connectivity
 * error becomes NavigateBack and its ErrorState is dropped, while an authorization error passes
 * its ErrorState on in the event.
 */
@Composable
fun UnitsScreen(model: UnitsViewModel = hiltViewModel()) {
    FordTheme(false) {
        // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
        // the content below.
        val state: UiState<*, ErrorState> by model.state.collectAsStateWithLifecycle()
        UnitsScreenContent(
            state = state,
            modifier = Modifier,
            onPressureClick = { model.handleEvents(UnitsEvent.SavePressure(it)) },
            onDistanceClick = { model.handleEvents(UnitsEvent.SaveDistance(it)) },
            onConnectivityError = { model.handleEvents(UnitsEvent.NavigateBack) },
            onAuthorizationError = { model.handleEvents(UnitsEvent.OnAuthorizationError(it)) },
        )
    }
}

/**
 * Unit screen
 *
 * @param unitScreenState holds the selected tyre pressure and distance units
 * @param modifier Modifier control component layout
 */
@Composable
fun UnitSettings(
    unitScreenState: UnitScreenState,
    modifier: Modifier,
    onPressureClick: (PressureUnit) -> Unit,
    onDistanceClick: (DistanceUnit) -> Unit,
) {
    // List order sets row order and decides which row has no divider: with three entries lastIndex
    // is 2, so only the KPA row gets showDivider false.
    val pressureUnit = listOf(
        PressureUnit.BAR to stringResource(StringResources.bar),
        PressureUnit.PSI to stringResource(StringResources.psi),
        PressureUnit.KPA to stringResource(StringResources.kpa),
    )
    // Remembered without a key, so the row reflects a tap at once, before the view model saves it.
    // Later changes to pelsaVoUnit in a new state do not reset this value while the
    // composable stays in composition.
    var pressureUnitValue by remember { mutableStateOf(unitScreenState.pelsaVoUnit) }
    Column(
        modifier =
            modifier
                .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        bottom = 8.dp,
                    ),
            text = stringResource(StringResources.pressure),
            color = FordTheme.colors.text,
            style = MaterialTheme.typography.titleSmall,
        )
        // A row is marked selected only when its unit equals the remembered value, not
        // unitScreenState. A tap updates local state first and then reports the unit upward.
        for ((index, pair) in pressureUnit.withIndex()) {
            ListItemControlButton(
                args = ListItemRadioButtonData(
                    headlineText = pair.second,
                    isSelected = pair.first == pressureUnitValue,
                    onSelected = {
                        pressureUnitValue = pair.first
                        onPressureClick(pair.first)
                    },
                    showDivider = index != pressureUnit.lastIndex,
                ),
            )
        }
        // When distanceUnit is null, the distance heading and its rows are skipped entirely.
        unitScreenState.distanceUnit?.let {
            val distanceUnit = listOf(
                DistanceUnit.KM to stringResource(StringResources.km),
                DistanceUnit.MILES to stringResource(StringResources.miles),
            )
            // This remember sits inside the let block, so if distanceUnit becomes null and later
            // non-null, the block leaves composition and the selection starts again from the new
            // value.
            var distanceUnitValue by remember { mutableStateOf(it) }
            Text(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 32.dp,
                            bottom = 8.dp,
                        ),
                text = stringResource(StringResources.distance),
                color = FordTheme.colors.text,
                style = MaterialTheme.typography.titleSmall,
            )

            // With two entries lastIndex is 1, so the MILES row is the one without a divider.
            for ((index, pair) in distanceUnit.withIndex()) {
                ListItemControlButton(
                    args = ListItemRadioButtonData(
                        headlineText = pair.second,
                        isSelected = pair.first == distanceUnitValue,
                        onSelected = {
                            distanceUnitValue = pair.first
                            onDistanceClick(pair.first)
                        },
                        showDivider = index != distanceUnit.lastIndex,
                    ),
                )
            }
        }
    }
}

/**
 * Three separate type checks rather than a when, so a state that is none of Content, Error or
 * Loading draws nothing.
 */
@Composable
fun UnitsScreenContent(
    state: UiState<*, ErrorState>,
    modifier: Modifier,
    onPressureClick: (PressureUnit) -> Unit,
    onDistanceClick: (DistanceUnit) -> Unit,
    onConnectivityError: (ErrorState) -> Unit,
    onAuthorizationError: (ErrorState) -> Unit,
) {
    if (state is UiState.Content<*, *>) {
        // Content data must be a UnitScreenState, or this cast throws ClassCastException.
        UnitSettings(
            state.data as UnitScreenState,
            modifier,
            onPressureClick,
            onDistanceClick,
        )
    }
    // Both NetworkErrorMessage and showErrorState get the same error, so a NetworkError also
    // triggers the dialog alongside what showErrorState handles.
    if (state is UiState.Error) {
        val error = state.error as ErrorState
        NetworkErrorMessage(
            onClickNetworkError = onConnectivityError,
            state = state.error as ErrorState,
        )
        // Each action lambda captures the same error. In UnitsScreen the connectivity action ends
        // as NavigateBack and the authorization action as OnAuthorizationError.
        showErrorState(
            errorState = error,
            onConnectivityErrorAction = { onConnectivityError(error) },
            onAuthorizationErrorAction = { onAuthorizationError(error) },
            unit = Unit,
        )
    }
    // The overlay is drawn only while the state is Loading.
    if (state is UiState.Loading) {
        LoadingOverlay()
    }
}

/**
 * Only a NetworkError produces a dialog here, and other error types draw nothing. Confirming calls
 * onClickNetworkError with that same error, which UnitsScreen maps to NavigateBack.
 */
@Composable
fun NetworkErrorMessage(
    onClickNetworkError: (ErrorState) -> Unit,
    state: ErrorState,
) {
    if (state is ErrorState.NetworkError) {
        ConfirmDialog.show(
            title = StringResources.could_not_fetch_data,
            confirmButtonText = StringResources.ok,
            onConfirmClicked = { onClickNetworkError(state) },
        )
    }
}
