/*
 * Returns a copy of the productivity state with the checklist tile marked as completed and every
 * other field unchanged.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

object SetChecklistCompletedReducer : Function1<ProductivityUiState, ProductivityUiState> {
    override fun invoke(it: ProductivityUiState): ProductivityUiState =
        it.copy(checklistTileState = ChecklistTileState.Success.Completed)
}
