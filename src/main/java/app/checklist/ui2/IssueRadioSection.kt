/*
 * Shows the severity heading for a report-issue question, then the question's own input, passing
 * the question and both callbacks on unchanged.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.checklist.ui.ChecklistStateHandler
import app.checklist.ui2.ChecklistIssueQuestions.showIssueQuestion
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import feature.dispatch.DispatchLambda

@Composable
fun showIssueRadio(question: ChecklistStateReportIssue, onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Any?, hideKeyboard: () -> Unit) {
    Text(text = stringResource(StringResources.how_severe_is_the_issue), color = FordTheme.colors.textColor,
         style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp).testTag("IssueRadioTitle"))
    // No wrapping layout is used, so the heading and the question content both land in whatever
    // container the caller composes this in, heading first.
    showIssueQuestion(question = question, onIssueQuestionInputChanged, hideKeyboard)
}
