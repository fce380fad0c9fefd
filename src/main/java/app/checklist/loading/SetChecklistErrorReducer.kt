/*
 * Returns a copy of the productivity state with the checklist tile set to its error state, leaving
 * other fields unchanged.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

object SetChecklistErrorReducer : Function1<ProductivityUiState, ProductivityUiState> {
    override fun invoke(it: ProductivityUiState): ProductivityUiState =
        it.copy(checklistTileState = ChecklistTileState.Error)
}
