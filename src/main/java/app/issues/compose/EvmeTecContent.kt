package app.issues.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import errorui.ErrorStateComposables.showErrorState
import issues.ui.EvmeTecUiEvent
import issues.ui.EvmeTecUiState
import issues.ui.RetryEvent

/**
 * Existing issues content of the scaffolded screen: the issue list as issuesScreen draws it, with
 * retries sent as [RetryEvent] through [onEvent] and an authorization error logging out.
 */
@Composable
fun EvmeTecContent(
    modifier: Modifier,
    state: EvmeTecUiState,
    onReportIssueClicked: () -> Unit,
    logout: () -> Unit,
    onResolveIssueClicked: (IssueSummary) -> Any?,
    onEditIssueClicked: (IssueSummary) -> Any?,
    onEvent: (EvmeTecUiEvent) -> Any?,
) {
    if (state.isLoading) {
        LoadingOverlay()
    } else {
        issuesContent(
            modifier = modifier,
            state = state,
            onReportIssueClicked = onReportIssueClicked,
            onResolveIssueClicked = { onResolveIssueClicked(it) },
            onEditIssueClicked = { onEditIssueClicked(it) }
        )
        if (state.errorState !is ErrorState.NoError) {
            showErrorState(
                errorState = state.errorState,
                onConnectivityErrorAction = { onEvent(RetryEvent) },
                onAuthorizationErrorAction = logout,
                onGenericErrorAction = { onEvent(RetryEvent) }
            )
        }
    }
}
