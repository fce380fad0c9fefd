/*
 * Draws the screen body from the current UI state inside the scaffold padding, and wires the
 * connectivity and authorisation error callbacks to view model actions.
 */
package app.vehiclehealth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import notification.settings.ui.ViewModelActionReference

class MimeDexContentLambda(
    private val viewModel: MimeDexViewModel,
    private val uiState: State<UiState<*, ErrorState>>,
) {
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before background, so the theme background fills only the area inside
        // the padding values.
        val modifier = Modifier
            .padding(paddingValues)
            .background(FordTheme.getColors().background)
        // The cast checks only UiState at runtime, since type arguments are erased; reading value
        // here makes each state change recompose this body.
        MimeDexStateContent(
            state = uiState.value as UiState<MimeDexUiState, ErrorState>,
            onConnectivityError = ViewModelActionReference(viewModel, 8),
            onAuthorisationError = ViewModelActionReference(viewModel, 7),
            modifier = modifier
        )
    }
}
