/*
 * Picks one of three views for the details screen from the UI state, and the error check comes
 * first. The two JalreRelDetailsActionLambda callbacks, indices 0 and 1, both send EmptyViewTarget
 * to the view model.
 */
package jalrerel.details

import jalrerel.details2.JalreRelDetailsUiState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import notification.settings.ui.ViewModelActionReference as ViewModelCallback
import errorui.ErrorStateComposables.showErrorState as ErrorStateView
import loading.LoadingIndicator

// Shows the error view, the loading indicator or the details, depending on the state.
@Composable
fun JalreRelDetailsContent(
    uiState: JalreRelDetailsUiState,
    viewModel: JalreRelDetailsViewModel,
    paddingValues: PaddingValues
) {
    // Error wins over loading: if errorState is anything other than ErrorState.NoError, isLoading
    // is never read, so a state that is both loading and failed shows the error view.
    if (uiState.errorState != ErrorState.NoError) {
        ErrorStateView(
            uiState.errorState, JalreRelDetailsActionLambda(viewModel, 0), ViewModelCallback(viewModel, 11),
            JalreRelDetailsActionLambda(viewModel, 1)
        )
    } else if (uiState.isLoading) {
        LoadingIndicator()
    } else {
        // Reached only with no error and not loading, and the Scaffold's inner padding is passed
        // to the body as its modifier.
        DetailsScreenBody(
            uiState.data, Modifier.padding(paddingValues)
        )
    }
}
