package app.checklist.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import app.checklist.ui.ChecklistStateHandler
import app.lambdas.ViewModelFunctionReference

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.Event
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.report.issues.ReportIssueScreenState

class ReportIssueScreenLambda(
    private val padding: PaddingValues,
    private val viewModel: ReportIssueViewModel,
    private val uiState: State<UiState<*, ErrorState>>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {

        // Scaffold padding is applied here so the issue content does not sit under the bars.
        val modifier = Modifier.padding(padding)

        IssueContent(
            modifier = modifier,
            state = uiState.value,
            onDismiss = ViewModelActionReference(viewModel, 1),
            onAttachmentClick = ViewModelActionReference(viewModel, 2),
            onDetailsChanged = ViewModelActionReference(viewModel, 3),
            getUpdatedDetails = ViewModelFunctionReference(viewModel, 9),
            onConfirmClick = ChecklistStateHandler(viewModel, 2)
        )

        // uiState data must be a ReportIssueScreenState. Any other value throws here on every
        // recomposition.
        IssueDialog(((uiState.value.data) as ReportIssueScreenState).dialog)

        // Reads the current event on each invocation. It must be a report-issue Event for the cast
        // to succeed.
        ShowEventToast(viewModel._event.value as Event)
    }
}
