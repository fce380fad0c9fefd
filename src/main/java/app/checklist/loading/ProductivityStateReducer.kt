/*
 * Provides two shared reducers over the productivity state, chosen by an integer kind. The private
 * constructor allows only the two companion instances, and each call returns a changed copy rather
 * than altering its input.
 */
package app.checklist.loading

class ProductivityStateReducer private constructor(private val kind: Int) :
    Function1<ProductivityUiState, ProductivityUiState> {
    // Kind 0 stops refreshing, any other kind clears the home charger tile
    override fun invoke(e: ProductivityUiState): ProductivityUiState {
        when (kind) {
            0 -> return e.copy(isRefreshing = false)
            else -> return e.copy(cylaTiaTileData = null)
        }
    }

    companion object {
        val STOP_REFRESHING: ProductivityStateReducer = ProductivityStateReducer(0)
        val CLEAR_HOME_CHARGER: ProductivityStateReducer = ProductivityStateReducer(1)
    }
}
