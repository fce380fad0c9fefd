/*
 * Fetches the open checklist issues from the checklist repository and publishes a productivity
 * badge. The badge shows the open issue count on success and zero on error. After that, the
 * checklist tile is set to not completed.
 */
package app.checklist.loading

import app.badge.Badge as BadgeState
import app.badge.BadgeType
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues

class RefreshOpenIssuesBadgeLambda(private val viewModel: ProductivityViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.getOpenIssuesCountUseCase.checklistRepository.fetchOpenIssues()
        if (value is ResultType.Success<*>) {
            viewModel._updateBadge.value =
                BadgeState(
                    BadgeType.PRODUCTIVITY,
                    true,
                    (value.data as ChecklistOpenIssues).openIssueCount
                )
        } else if (value is ResultType.Error) {
            viewModel._updateBadge.value =
                BadgeState(
                    BadgeType.PRODUCTIVITY,
                    true,
                    0
                )
        }
        // A result that is neither success nor error leaves the badge unchanged, but this step
        // still runs, so every refresh ends with the tile marked not completed.
        viewModel.setState(SetChecklistNotCompletedReducer)
    }
}
