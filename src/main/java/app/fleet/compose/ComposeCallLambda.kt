/*
 * Picks one composable by the integer kind and hands it the callback; kinds 0 to 10 each map to a
 * fixed element, and any other value, negatives included, falls through to the logbook intro
 * screen.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton
import app.issues.compose.addAnotherIssueButton
import app.issues.compose.IssuesActionLambda
import app.checklist.ui2.DeleteIssueButton
import app.listitem.ClearTextIcon
import app.logbook.ui.ErrorMessage
import app.logbook.ui.LogbookIntroScreen
import app.feature.lambdas.SearchBar
import app.ui.content.ActionLambda
import app.ui.sheet.NoMatchContent
import animationutil.ReloadButton

class ComposeCallLambda(
    private val kind: Int,
    private val callback: () -> Unit,
    private val dispatcher: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ActionCard(callback)
            1 -> LearnMoreText(callback)
            // Kinds 2, 5, 8, 9 and the else branch cast the callback, so the function passed in
            // must already be of that type, or the cast throws ClassCastException during
            // composition.
            2 -> DeleteIssueButton(callback as app.checklist.ui2.ViewModelActionReference)
            // dispatcher is read only here: it is passed with the constant 11 to
            // ComposeBridgeLambda, and that result is invoked as the button's content.
            3 -> IconButton(
                onClick = callback,
                content = { ComposeBridgeLambda(
                    dispatcher,
                    11
                )() }
            )

            4 -> ReloadButton(callback)
            5 -> ClearTextIcon(callback as ActionLambda)
            6 -> evtalia.ui.NotificationsErrorState.ErrorState(callback)
            7 -> NoMatchContent.noMatchContent(callback)
            8 -> SearchBar(callback as app.feature.lambdas.ViewModelEventLambda)
            9 -> addAnotherIssueButton(callback as IssuesActionLambda)
            10 -> ErrorMessage(callback)
            else -> LogbookIntroScreen(callback as app.logbook.LogbookActionDispatcher)
        }
    }
}
