/*
 * Holds the search text and initial input, matched vehicles, full fleet, and loading and error
 * flags.
 */
package navigation.action

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class MiteNexState(
    val searchText: String,
    val matchedVehicles: List<Any>,
    val initialInput: String,
    val fullFleet: List<Any>,
    val isLoading: Boolean,
    val errorState: ErrorState
) {
    companion object {
        /**
         * Starts with empty text and lists but isLoading true and NoError, so the first state
         * reads as loading rather than empty.
         */
        @JvmField
        val EMPTY = MiteNexState(
            "",
            emptyList(),
            "",
            emptyList(),
            true,
            ErrorState.NoError
        )
    }
}
