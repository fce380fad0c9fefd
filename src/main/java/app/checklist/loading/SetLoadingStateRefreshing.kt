/*
 * Turns a ProductivityUiState into its refreshing form, so it can be applied wherever a
 * state-to-state function is expected.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState

class SetLoadingStateRefreshing : (ProductivityUiState) -> ProductivityUiState {
    override fun invoke(it: ProductivityUiState): ProductivityUiState {
        // Unlike SetLoadingState, this also sets isRefreshing and clears cylaTiaTileData to
        // null.
        return it.copy(
            isRefreshing = true,
            checklistTileState = ChecklistTileState.Loading,
            cylaTiaTileData = null
        )
    }

    companion object {
        /**
         * One shared object is enough because the class holds no fields.
         */
        val instance = SetLoadingStateRefreshing()
    }
}
