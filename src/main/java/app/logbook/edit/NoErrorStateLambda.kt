package app.logbook.edit

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.dialog.LogbookDetailsState

/**
 * Singleton state update that shows loading and clears the error on LogbookDetailsState.
 */
internal class NoErrorStateLambda : (LogbookDetailsState) -> LogbookDetailsState {
    /**
     * Sets loading and clears any previous error, keeping every other content field.
     */
    override fun invoke(it: LogbookDetailsState): LogbookDetailsState = it.copy(
        it.content.copy(
            isLoading = true,
            errorState = ErrorState.NoError,
        ),
    )

    companion object {
        // Stateless, so one shared instance is used for every call.
        val NO_ERROR_INSTANCE = NoErrorStateLambda()
    }
}
