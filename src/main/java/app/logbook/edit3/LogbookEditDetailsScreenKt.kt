/*
 * Renders the logbook trip edit form and the screen that hosts it. EditDetailsContent reads the
 * content of the UI state and shows one of three views, in priority order: a saving overlay, an
 * error view, or the form for the trip. The form keeps odometer values, a vehicle flag, address
 * steps and field statuses in remembered state that two change handlers share. Address clicks,
 * form updates and save go out through the passed-in callbacks. LogbookEditDetailsScreen gets its
 * view model from Hilt, turns the system back press into a flag, and passes both to a shared
 * scaffold under a forced light theme.
 */
package app.logbook.edit3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.battery.status.ScreenContentLambda
import app.data.CardItemsBuilder
import app.logbook.edit.EditScreenAction
import app.logbook.edit2.LogbookEditDetailsUiState
import app.resources.AppResources
import app.ui.components.ButtonArgs
import app.ui.components.InputDefault
import app.ui.components.InputError
import app.ui.components.InputField
import app.ui.components.InputFieldArgs
import app.ui.components.InputStatus
import app.ui.components.LoadingOverlay
import app.ui.components.SelectableButton
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables.showErrorState
import java.text.NumberFormat
import java.util.Locale

/**
 * Draws one of three views from the content of uiState, checked in order. If loading is false,
 * there is no error and trip is null, the when matches no branch and nothing is drawn. The saving
 * overlay wins even while an error is set. retry fills both retry slots of the error view, and
 * logout is passed through as is.
 */
@Composable
@Suppress("LongParameterList", "CyclomaticComplexMethod", "LongMethod")
internal fun EditDetailsContent(
    modifier: Modifier,
    uiState: LogbookEditDetailsUiState,
    onAddressClicked: ScreenContentLambda,
    onFormUpdated: CardItemsBuilder,
    onSaveClicked: EditScreenAction,
    retry: EditScreenAction,
    logout: EditScreenAction
) {
    // Read once here because the odometer handlers are built outside any composable scope and need
    // the context passed in.
    val context = LocalContext.current
    uiState.content.run {
        when {
            isLoading -> {
                LoadingOverlay(
                    AppResources.StringResources.saving,
                    iconRes = AppResources.Drawables.ic_logbook
                )
            }
            errorState != ErrorState.NoError -> {
                showErrorState(errorState, { retry() }, logout, { retry() })
            }
            // trip is a property, so the null check cannot smart-cast it, and the safe call
            // re-reads it instead.
            trip != null -> trip?.run {
                // remember has no keys, so these holders keep their first values across
                // recompositions. A later trip in uiState does not reset them while this branch
                // stays in the composition.
                val startOdometer = remember { mutableStateOf(this.start?.odometer) }
                val endOdometer = remember { mutableStateOf(this.end?.odometer) }
                // Starts as false, not null, so Save is not blocked until a handler sets it to
                // true.
                val inVehicle = remember { mutableStateOf<Boolean?>(false) }
                // Holds the start step that LocationRowContent shows. Its odometer also decides
                // below whether the start odometer field can be edited.
                val showAddress = remember { mutableStateOf(initialStartStep) }
                val showEndAddress = remember { mutableStateOf(initialEndStep) }
                // InputDefault means no error is shown until a handler records a status or the
                // value is exactly 0.0.
                val startOdometerData = remember { mutableStateOf<InputStatus?>(InputDefault) }
                val endOdometerData = remember { mutableStateOf<InputStatus?>(InputDefault) }
                // Both handlers share the same odometer, vehicle and status holders, so an edit to
                // one field can update the other field's value or status.
                val startOdometerChanged =
                    StartOdometerChangedHandler(
                        context,
                        onFormUpdated,
                        this,
                        startOdometer,
                        endOdometer,
                        inVehicle,
                        startOdometerData,
                        endOdometerData
                    )
                // Takes its own status holder before the start one, the reverse of the start
                // handler's argument order.
                val endOdometerChanged = EndOdometerChangedHandler(
                    context,
                    onFormUpdated,
                    this,
                    startOdometer,
                    endOdometer,
                    inVehicle,
                    endOdometerData,
                    startOdometerData
                )

                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .background(FordTheme.colors.background)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // LocationRowContent is the start location
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        colors = CardDefaults.cardColors(
                            containerColor = FordTheme.colors.cardBackground
                        )
                    ) {
                        // Adapts the two-argument click into onAddressClicked. The end card below
                        // gets the callback directly.
                        LocationRowContent(
                            trip = this@run,
                            addressState = showAddress,
                            onFieldClicked = { tripId, field -> onAddressClicked(tripId, field) }
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // EndLocationCardContent is the end location
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        colors = CardDefaults.cardColors(
                            containerColor = FordTheme.colors.cardBackground
                        )
                    ) {
                        EndLocationCardContent(
                            trip = this@run,
                            selectedLogbookTrip = showEndAddress,
                            onEndLocationClick = onAddressClicked
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // A null odometer is shown as 0 through the elvis. The number is formatted
                    // with the device locale's grouping, so 12345.6 shows as "12,345.6" in a US
                    // locale.
                    InputField(
                        InputFieldArgs(
                            modifier = Modifier
                                .fillMaxWidth(),
                            label = stringResource(AppResources.StringResources.start_odometer),
                            value = NumberFormat.getNumberInstance(Locale.getDefault())
                                .format(startOdometer.value ?: 0.0),
                            onValueChange = startOdometerChanged,
                            enabled = showAddress.value?.odometer == 0.0,
                            maxLines = 1,
                            maxLength = 8,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            inputStatusData = startOdometerData.value.takeIf {
                                // Shows the missing-information error when the value is exactly
                                // 0.0, or when the status holder is null. A null odometer is not
                                // equal to 0.0, so it keeps the stored status; for example, with a
                                // null value and InputDefault, no error is shown.
                                startOdometer.value != 0.0
                            } ?: InputError(
                                errorText = stringResource(AppResources.StringResources.missing_information),
                                null
                            )
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Works like the start field, but uses the end step, the end odometer and
                    // their status holder.
                    InputField(
                        InputFieldArgs(
                            modifier = Modifier.fillMaxWidth(),
                            label = stringResource(AppResources.StringResources.end_odometer),
                            value = NumberFormat.getNumberInstance(Locale.getDefault())
                                .format(endOdometer.value ?: 0.0),
                            onValueChange = endOdometerChanged,
                            enabled = showEndAddress.value?.odometer == 0.0,
                            maxLines = 1,
                            maxLength = 8,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            inputStatusData = endOdometerData.value.takeIf {
                                // Same rule as the start field: the error shows for an end value
                                // of exactly 0.0, or when the end status holder is null.
                                endOdometer.value != 0.0
                            } ?: InputError(
                                errorText = stringResource(AppResources.StringResources.missing_information),
                                null
                            )
                        )
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = 64.dp, bottom = 32.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Save needs isSaveEnabled from the state, and it is blocked only while
                        // inVehicle is true. A null inVehicle still allows saving.
                        SelectableButton(
                            ButtonArgs(
                                text = stringResource(AppResources.StringResources.save),
                                onClick = onSaveClicked,
                                isEnabled = isSaveEnabled && inVehicle.value != true
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hosts the edit flow. The view model defaults to the one scoped by Hilt to the current navigation
 * entry, so a preview or test can pass its own.
 */
@Composable
internal fun LogbookEditDetailsScreen(
    viewModel: LogbookEditDetailsViewModel = hiltViewModel()
) {
    // isClicked goes true on back press and is cleared again once the leave-screen check is done.
    val isClicked = remember { mutableStateOf(false) }
    // Handling back here stops the default back action. The press only sets the flag, and the
    // scaffold reacts to it.
    BackHandler {
        isClicked.value = true
    }
    // The light theme is forced here whatever the system setting is. The scaffold (kind 27) shows
    // the edit form and, once isClicked is set, the leave-screen check.
    FordTheme(
        darkTheme = false
    ) {
        // The scaffold lambda is built on each recomposition of this block and called at once
        // inside the current composition, with the back flag and view model passed in.
        ScreenComposableLambda(27, isClicked, viewModel).invoke(currentComposer, 0)
    }
}
