package app.checklist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambdas.SwitchLambda
import app.resources.AppResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.content.ActionLambda
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the checklist's items to [scope]: for each section its title, then each question's card
 * with the issues reported for it, and the submit button at the end. [listState] and
 * [coroutineScope] scroll the list when a question card opens.
 */
class ChecklistLazyListBuilder(
    private val scope: LazyListScope,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
) {
    fun buildSections(
        checklistStateSection: List<ChecklistStateSection>,
        userToken: String,
        isSubmitButtonEnabled: Boolean,
        onSubmitClick: () -> Unit,
        onPositiveButtonClick: (Int?, Boolean, Boolean?) -> Unit,
        onNegativeButtonClick: (String, Int?) -> Unit,
        onIssueResolvedClick: (Any?, Any?) -> Any?,
        onIssueUnresolvedClick: (Any?, Any?) -> Any?,
        onEditClick: (Int, Int, Int) -> Unit,
    ) {
        for (section in checklistStateSection) {
            scope.item {
                Text(
                    text = section.sectionTitle,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 32.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    color = FordTheme.colors.headingText,
                    style = titleMedium,
                )
            }
            for (question in section.sectionQuestions) {
                scope.item {
                    // Kept across recreation, so an opened card stays open.
                    val expanded = rememberSaveable(init = BooleanStateFactory(question.responseOption))
                    ReportIssuesDialog(
                        category = question.questionCategory,
                        description = question.questionText,
                        modifier = Modifier,
                        shouldShowReportIssues = ArrayList(question.reportedIssues),
                        onPositiveButtonClick = QuestionToggleHandler(
                            coroutineScope, onPositiveButtonClick, question, expanded, listState,
                        ),
                        onNegativeButtonClick = { category -> SwitchLambda(8, onNegativeButtonClick, question)(category) },
                        isAddExtraIssueVisible = question.responseOption,
                    )
                }
                // Other-type questions are reported through their own row rather than the card's
                // negative button.
                if (question.isOtherType) {
                    scope.item { ScreenContent(0, onNegativeButtonClick, question)(null) }
                }
                for (issue in question.reportedIssues) {
                    scope.item {
                        IssueCard(
                            userToken = userToken,
                            text = issue.answer,
                            images = issue.images,
                            shouldShowReportIssues = issue.existingIssueId != 0,
                            isAddExtraIssueVisible = issue == question.reportedIssues.last(),
                            onAddAnotherIssueClick = QuestionIdCallback(onNegativeButtonClick, question, 1),
                            onIssueResolvedClick = { IssueStateHandler(onIssueResolvedClick, issue, 0)(IssueState.Resolved) },
                            onEditClick = ActionLambda(onEditClick, question, 2, issue),
                            onIssueUnresolvedClick = { IssueStateHandler(onIssueUnresolvedClick, issue, 1)(IssueState.Unresolved) },
                            initialIssueState = issue.issueState,
                        )
                    }
                }
            }
        }
        scope.item {
            Box(modifier = Modifier.padding(16.dp)) {
                ButtonComposables.ContainedButton(
                    buttonArgs = ButtonArgs(
                        text = stringResource(AppResources.string.submit),
                        onClick = onSubmitClick,
                        isEnabled = isSubmitButtonEnabled,
                    )
                )
            }
        }
    }
}
