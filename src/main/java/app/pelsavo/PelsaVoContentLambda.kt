/*
 * Fills a content slot that supplies padding: it draws the tyre pressure list with that padding,
 * then layers error handling and a loading overlay according to the UI state. Because the list is
 * composed first, any error UI or overlay composed after it is drawn above it.
 */
package app.pelsavo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.LoadingComponents
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import errorui.ErrorStateComposables

class PelsaVoContentLambda(
    val state: UiState<*, ErrorState>,
    val viewModel: PelsaVoViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int,
    ) = composeContent(composer, changedFlags) {
        // Data is read whatever the state is, so the list stays visible beneath the error and
        // loading layers.
        val items = state.data as List<PelsaVo>
        PelsaVoContent(
            pelsaVoList = items,
            modifier = Modifier.padding(paddingValues),
        )

        // Each error kind is routed to its own view-model handler, passed as a bound method
        // reference.
        if (state is UiState.Error) {
            ErrorStateComposables.showErrorState(
                errorState = state.error as ErrorState,
                onConnectivityErrorAction = viewModel::onStartOrderClick,
                onAuthorizationErrorAction = viewModel::onRetryFromErrorState,
                onGenericErrorAction = viewModel::onSecondaryLibButtonClick,
            )
        }

        // Loading is checked separately from Error, so the overlay is composed last and sits on
        // top of everything else.
        if (state is UiState.Loading) {
            LoadingComponents.LoadingOverlay()
        }
    }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
