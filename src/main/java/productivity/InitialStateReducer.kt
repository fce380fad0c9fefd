package productivity

import app.checklist.loading.ProductivityUiState
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Puts the productivity screen back in the state its view model starts with: not refreshing, no
 * VIN, the checklist tile loading, no home charger tile and no error.
 */
class InitialStateReducer : (ProductivityUiState) -> ProductivityUiState {
    override fun invoke(it: ProductivityUiState): ProductivityUiState =
        ProductivityUiState(false, "", ChecklistTileState.Loading, null, ErrorState.NoError)

    companion object {
        @JvmField
        val INSTANCE = InitialStateReducer()
    }
}
