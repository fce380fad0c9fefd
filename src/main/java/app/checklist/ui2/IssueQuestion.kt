/*
 * Shows a title for an issue question and a text field bound to the question's answer, routing
 * each edit back through the caller's callback together with the question it belongs to.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checklist.ui.ChecklistStateHandler
import app.checklist.ui.IssueStateHandler
import app.resources.AppResources
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
fun IssueQuestion(
    category: String,
    question: ChecklistStateReportIssue,
    onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Any?,
) {

    // An empty category falls back to the generic describe-what-is-wrong prompt, so a blank
    // category never renders as an empty title.
    Text(
        text = category.ifEmpty { stringResource(AppResources.StringResources.describe_what_is_wrong) },
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp),
        style = MaterialTheme.typography.titleMedium,
        color = FordTheme.colors.titleColor
    )
    // The handler wraps the callback with the question and kind 2, and the field displays
    // question.answer, so typed text appears once the caller's state reflects it.
    showQuestionField(
        TextFieldData(
            onValueChange = IssueStateHandler(
                onIssueQuestionInputChanged as (Any?, Any?) -> Any?,
                question,
                2
            ), value = question.answer
        ),
    )
}
