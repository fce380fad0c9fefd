package app.ui.vinfilter

import androidx.compose.runtime.Composable
import errorui.ErrorStateComposables.showErrorState as ErrorContent
import navigation.action.VehicleSearchUiState

/**
 * The vehicle search's error: no connection offers [onRetry], a rejected authorization leads to
 * [onSignOut], and any other error to [onDismiss].
 */
@Composable
fun VehicleSearchErrorBody(
    uiState: VehicleSearchUiState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onSignOut: () -> Unit
) {
    ErrorContent(
        uiState.errorState,
        onRetry,
        onSignOut,
        onDismiss
    )
}
