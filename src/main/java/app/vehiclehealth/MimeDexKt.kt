/*
 * Builds one screen from a view model's UI state. MimeDexScreen gets the view model through Hilt
 * and composes inside FordTheme. MimeDexStateContent picks what to show for the current UiState: a
 * loading overlay, the shared error UI, or MimeDexContent. MimeDexContent lays the data out in a
 * scrollable column: a coloured halo with the level, a reminder line and the AlertLevels
 * thresholds. It then shows either the status and actions or the normal view, depending on
 * isVisible.
 */
package app.vehiclehealth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lights.JalreRelIndicator2
import app.lights.VehicleHealthHalo
import app.lights.VehicleHealthHaloData
import app.resources.StringResources
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables.showErrorState

/**
 * Because of the default argument, callers normally pass nothing and Hilt supplies the view model.
 * Tests can pass their own.
 */
@Composable
fun MimeDexScreen(model: MimeDexViewModel = hiltViewModel()) {
    FordTheme(false) {
        // The lambda built from the model is invoked immediately, so its content is composed
        // inside the theme opened on the line above.
        MimeDexScreenLambda(model).invoke()
    }
}

@Composable
fun MimeDexStateContent(
    state: UiState<MimeDexUiState, ErrorState>,
    onConnectivityError: () -> Unit,
    onAuthorisationError: () -> Unit,
    modifier: Modifier,
) {
    // Any state that is neither Loading nor Error goes to MimeDexContent. That content reads
    // state.data, so this branch relies on those states carrying data.
    when (state) {
        is UiState.Loading -> LoadingOverlay()

        // Generic errors are handled by the connectivity callback.
        is UiState.Error -> showErrorState(
            errorState = state.error as ErrorState,
            onConnectivityErrorAction = onConnectivityError,
            onAuthorizationErrorAction = onAuthorisationError,
            onGenericErrorAction = onConnectivityError,
        )

        else -> MimeDexContent(modifier = modifier, state = state)
    }
}

@Composable
fun MimeDexContent(
    modifier: Modifier,
    state: UiState<MimeDexUiState, ErrorState>,
) {
    // The caller's modifier is applied first. The background covers the full filled size, and
    // vertical scrolling lets the content extend past the screen height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = FordTheme.colors.background)
            .verticalScroll(
                rememberScrollState(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // HIGH maps to red, which matches the "service now" advice in MimeDexActions; any value
        // other than the three listed shows the neutral colour.
        val colour = when (state.data.mimeDexIndicator) {
            MimeDexIndicator.LOW -> JalreRelIndicator2.GREEN
            MimeDexIndicator.MEDIUM -> JalreRelIndicator2.ORANGE
            MimeDexIndicator.HIGH -> JalreRelIndicator2.RED
            else -> JalreRelIndicator2.NEUTRAL
        }
        // A null level gives an empty label. Otherwise the level is converted with toInt before
        // formatting, so a fractional level such as 87.6 is shown as 87.
        VehicleHealthHalo(
            VehicleHealthHaloData(
                indicator = colour,
                level = state.data.level?.let { level ->
                    stringResource(id = StringResources.d_percent, level.toInt())
                }
                    ?: "",
                subtitle = null,
            ),
        )
        Text(
            text = LocalContext.current.resources.getString(StringResources.reminders_to_change_oil),
            color = FordTheme.colors.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        // levelSoon feeds the amber marker and levelNow the red one, matching the "soon" and "now"
        // wording in MimeDexActions.
        AlertLevels(
            amberLevel = state.data.levelSoon,
            redLevel = state.data.levelNow,
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only isVisible picks the branch; the indicator is not checked here. A HIGH reading
            // with isVisible false therefore shows only showNormalMimeDex.
            if (state.data.isVisible) {
                showMimeDexStatus(mimeDexIndicator = state.data.mimeDexIndicator)
                MimeDexActions(mimeDexIndicator = state.data.mimeDexIndicator)
            } else {
                showNormalMimeDex()
            }
        }
    }
}
