/*
 * Forwards one question's answered and flagged flags, keyed by its index, to the checklist state
 * held by the view model's use case.
 */
package app.checklist.viewmodel

import app.checklist3.ChecklistStateManager
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel

class SetChecklistSectionQuestionAction(
    private val viewModel: ChecklistViewModel,
    private val index: Int,
    private val answered: Boolean,
    private val flagged: Boolean
) {
    /**
     * Throws ClassCastException unless the proxy is a ChecklistStateManager.
     */
    suspend fun invoke() {
        (viewModel.setChecklistSectionQuestionUseCase.checklistProxy as ChecklistStateManager)
            .setQuestionResponse(index, answered, flagged)
    }
}
