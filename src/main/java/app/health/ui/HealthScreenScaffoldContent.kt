/*
 * Builds the scaffold body for the health screen from observed UI state: a full-size, scrollable,
 * themed column that shows MaintenanceState while loading and ScreenContent for any other state
 * that carries data.
 */
package app.health.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Returns a lambda, not a composable call, so a scaffold can supply its inner padding. That
 * padding is applied before background and scroll, so the bars' area stays uncovered and is not
 * scrolled. uiState is read inside the lambda, so a value change recomposes this body.
 */
fun HealthScreenScaffoldContent(uiState: State<UiState<VehicleIssuesScreenUiState?, ErrorState>>): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .padding(it)
            .fillMaxSize()
            .background(FordTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The branch tests only for Loading. Any other UiState subtype with null data leaves the
        // column empty.
        when (uiState.value) {
            is UiState.Loading -> {
                MaintenanceState()
            }

            else -> {
                // Every state except Loading reaches this line. Content is drawn only when data is
                // not null.
                uiState.value.data?.let { ScreenContent(model = it) }
            }
        }
    }
}
