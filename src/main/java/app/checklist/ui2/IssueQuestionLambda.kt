/*
 * Wraps one of two issue-question composables as a reusable composable lambda, capturing the
 * issue, its change handler and the dismiss action when it is constructed.
 */
package app.checklist.ui2

import androidx.compose.runtime.Composable
import app.checklist.ui.ChecklistStateHandler
import app.checklist.ui2.ChecklistIssueQuestions.showIssueQuestion
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import feature.dispatch.DispatchAction

/**
 * Internal composable lambda for kinds [showIssueRadio] & [showIssueQuestion].
 */
internal class IssueQuestionLambda(
    private val issue: ChecklistStateReportIssue,
    private val onInputChanged: ChecklistStateHandler,
    private val onDismiss: DispatchAction,
    private val changedBits: Int,
    private val kind: Int,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kind 0 selects the radio variant; any other value, not just 1, falls through to the text
        // question.
        when (kind) {
            0 -> showIssueRadio(
                issue,
                onInputChanged,
                onDismiss
            )
            else -> showIssueQuestion(
                issue,
                onInputChanged,
                onDismiss
            )
        }
    }
}
