/*
 * Renders vehicle details as a content lambda that takes the inner padding. Invoking an instance
 * lays out a scrollable column and hands the state's data and the event callback on to
 * VehicleDetailsBody.
 */
package app.preview.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import kotlin.Boolean as VehicleDetailsUiEvent

/**
 * Implementing the composable function type lets an instance be passed wherever a (PaddingValues)
 * -> Unit content slot is expected.
 */
class VehicleDetailsScreen(
    val state: UiState<*, ErrorState>,
    val onEvent: (VehicleDetailsUiEvent) -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Padding comes before the background, so the inset area stays unpainted, and the scroll
        // modifier acts inside the padded area.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(FordTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // state.data must be a VehicleDetailsUiState, because any other value, null included,
            // makes this cast throw at runtime.
            VehicleDetailsBody(state.data as VehicleDetailsUiState, onEvent)
        }
    }
}
