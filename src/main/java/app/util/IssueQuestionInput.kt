package app.util

import androidx.compose.runtime.Composable
import app.checklist.ui2.IssueQuestion
import app.checklist.ui2.showIssueRadio
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueQuestionType

/**
 * The input of one issue question, chosen by its answer type: a severity question shows the
 * severity choices, a text question the category heading and a text field. Both report the answer
 * through [onIssueQuestionInputChanged].
 */
@Composable
fun IssueQuestionInput(
    category: String,
    question: ChecklistStateReportIssue,
    onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Any?,
    hideKeyboard: () -> Unit,
) {
    when (question.answerType) {
        IssueQuestionType.SEVERITY.value -> showIssueRadio(question, onIssueQuestionInputChanged, hideKeyboard)
        IssueQuestionType.TEXT.value -> IssueQuestion(category, question, onIssueQuestionInputChanged)
    }
}
