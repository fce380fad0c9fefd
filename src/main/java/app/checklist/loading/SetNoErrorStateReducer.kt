/*
 * Returns a copy of the productivity state with the error state cleared to no error.
 */
package app.checklist.loading

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object SetNoErrorStateReducer : Function1<ProductivityUiState, ProductivityUiState> {
    override fun invoke(it: ProductivityUiState): ProductivityUiState = it.copy(errorState = ErrorState.NoError)
}
