/*
 * Renders three severity choices for a reported checklist issue as a vertical radio group. Each
 * option pairs a SeverityAnswer value with a localized label. The current choice lives in
 * remembered state and is compared with each option's value to mark its row as selected. Each
 * row's selection is handled by a ReportIssueCallback built from the state setter, that option,
 * the input-changed callback, the question and the keyboard hider.
 */
package app.checklist.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.checklist.ui.ChecklistStateHandler
import app.listitem.ListItemControlButton
import app.listitem.ListItemRadioButtonData
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.SeverityAnswer
import feature.dispatch.DispatchLambda

/**
 * Checklist Issue Question UI.
 */
object ChecklistIssueQuestions {

    /**
     * Shows one radio row per option, with a divider under every row except the last. The
     * selection state is remembered without a key, so it is read from question.answer only on
     * first composition, and later changes to that answer do not reset it. The starting match is
     * the first SeverityAnswer, in declaration order, whose name contains question.answer, matched
     * case-sensitively. A row shows as selected only when that stored lower-case text equals the
     * option's value.
     */
    @Composable
    fun showIssueQuestion(
        question: ChecklistStateReportIssue,
        onIssueQuestionInputChanged: (ChecklistStateReportIssue, String) -> Any?,
        hideKeyboard: () -> Unit
    ) {
        //region ISSUE QUESTION LOGIC
        val options = listOf(
            Pair(
                SeverityAnswer.LOW.value,
                stringResource(id = StringResources.can_still_drive)
            ),
            Pair(
                SeverityAnswer.HIGH.value,
                stringResource(id = StringResources.i_need_assistance_now)
            ),
            Pair(
                SeverityAnswer.UNKNOWN.value,
                stringResource(id = StringResources.i_do_not_know)
            ))
        // State: the matching severity in lower case, or empty when none matches
        val (selectedOption, onOptionSelected) = remember { mutableStateOf(
            (SeverityAnswer.values().find { it.name.contains(question.answer) } ?: "").toString().lowercase()) }
        //endregion

        //region ISSUE QUESTION LAYOUT
        Column (verticalArrangement = Arrangement.Top) {
            //region ISSUE QUESTION ANSWER
            //region ISSUE QUESTION ANSWER RADIO GROUP
            options.forEachIndexed { i, option ->
                ListItemControlButton(
                    args = ListItemRadioButtonData(
                        headlineText = option.second,
                        isSelected = selectedOption == option.first,
                        onSelected = ReportIssueCallback(onOptionSelected, option, onIssueQuestionInputChanged, question, hideKeyboard),
                        showDivider = i != options.lastIndex
                    ),
                    2
                )
            }
            //endregion
            //endregion
        }
        //endregion
    }
}
