/*
 * Picks a screen body by integer kind and casts an untyped State to what that screen expects. Kind
 * 0 shows location history with empty callbacks, and kind 1 shows a scaffold with the health top
 * bar. Any other kind checks the data type, then wraps the kind 1 body in
 * PullRefreshContainer.Refreshable, passing false and noOpAction7.
 */
package app.driver.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model.LocationHistoryUiState
import app.ui.components.PullRefreshContainer
import app.health.ui.HealthScreenScaffoldContent
import app.ui.components.PlaceholderLambda as NoOpUnitAction
import app.health.ui.HealthScreenContent
import app.health.ui.VehicleIssuesScreenUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

fun ScreenContent(
    kind: Int,
    uiState: State<*>
): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // The cast is checked, so a state of another type throws ClassCastException during
            // composition.
            LocationHistoryContent(uiState.value as LocationHistoryUiState, {}, {}, {})
        }

        1 -> {
            // This generic cast is unchecked because of type erasure, so a mismatched state only
            // fails later, when the content reads it.
            Scaffold(
                topBar = HealthScreenContent.topBarContent,
                content = HealthScreenScaffoldContent(uiState as State<UiState<VehicleIssuesScreenUiState?, ErrorState>>)
            )
        }

        else -> {
            // Fails fast when the loaded data is not the vehicle issues state
            (uiState.value as UiState<*, ErrorState>).data as VehicleIssuesScreenUiState?
            PullRefreshContainer.Refreshable(
                false,
                NoOpUnitAction.noOpAction7 as () -> Unit,
                ScreenContent(1, uiState)
            )
        }
    }
}
