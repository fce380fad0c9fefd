/*
 * Supplies the report-issue screen body as a composable lambda that is given padding from outside.
 * On each call it reads the shared uiState, renders IssueContent with view-model callbacks bound
 * by numeric codes, then overlays any dialog from the state's data and a toast for the current
 * event.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import app.checklist.ui.ChecklistStateHandler
import app.lambdas.ViewModelFunctionReference

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.Event
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.report.issues.ReportIssueScreenState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ImageInfo

class ReportIssueScreenLambda(
    private val padding: PaddingValues,
    private val viewModel: ReportIssueViewModel,
    private val uiState: State<UiState<*, ErrorState>>
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {

        val modifier = Modifier.padding(padding)

        // Codes 1, 2 and 3 resolve in ViewModelActionReference to onDeleteIssue,
        // onAttachPhotoSelected and onConfirmSelected; the image-delete and input callbacks come
        // from other reference classes with their own codes.
        IssueContent(
            modifier = modifier,
            state = uiState.value as UiState<ReportIssueScreenState, ErrorState>,
            onDeleteIssue = ViewModelActionReference(viewModel, 1),
            onAttachPhotoSelected = ViewModelActionReference(viewModel, 2),
            onConfirmSelected = ViewModelActionReference(viewModel, 3),
            askToDeleteImage = ViewModelFunctionReference(viewModel, 9) as (ImageInfo) -> Unit,
            onIssueQuestionInputChanged = ChecklistStateHandler(viewModel, 2) as (ChecklistStateReportIssue, String) -> Unit
        )

        // The data must be a non-null ReportIssueScreenState, or this cast throws.
        IssueDialog(((uiState.value.data) as ReportIssueScreenState).dialog)

        // Reads the view model's _event state directly; it must hold a non-null Event, or the cast
        // throws.
        ShowEventToast(viewModel._event.value as Event)
    }
}
