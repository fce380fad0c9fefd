package fleet.issues.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel

/**
 * The issues screen's top bar; its one action button reports taps through onGenerateIssuesClick.
 */
@Composable
internal fun ActionButtonContent(onGenerateIssuesClick: () -> Unit) {
    com.bumptech.glide.d.b(
        title = stringResource(StringResources.vehicle_issues),
        actions = {
            IconButton(onClick = onGenerateIssuesClick) {
                Icon(painterResource(Drawables.ic_refresh), contentDescription = null)
            }
        }
    )
}

/**
 * The issues screen's body. A tapped issue only calls onIssueClicked; the issue itself is not
 * passed on.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    state: State<FleetManagerIssuesUiState>,
    onIssueClicked: () -> Unit,
    model: FleetManagerIssuesViewModel
) {
    // Loading is checked before error, so a state with both flags set shows the overlay.
    when {
        state.value.isLoading -> LoadingOverlay()
        state.value.isError -> com.bumptech.glide.c(
            state.value.isVehicleNotFoundError,
            ReloadClickHandler(model)
        )

        else -> FleetManagerIssuesContent(
            modifier = modifier.fillMaxSize(),
            state = state.value,
            onIssueClicked = { _, _ -> onIssueClicked() },
            onVehicleDetailsClicked = {
                model.onEvent(
                    FleetManagerIssuesUiEvent.OnVehicleDetailsClicked(state.value.vehicleHealthSummary)
                )
            }
        )
    }
}
