/*
 * Returns a copy of a ProductivityUiState with the checklist tile set to Loading and all other
 * fields unchanged; instance is one shared object.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

class SetLoadingState : (ProductivityUiState) -> ProductivityUiState {
    override fun invoke(it: ProductivityUiState): ProductivityUiState =
        it.copy(checklistTileState = ChecklistTileState.Loading)

    companion object {
        val instance = SetLoadingState()
    }
}
