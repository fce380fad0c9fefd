/*
 * Holds the address finder screen's loading, error and search-started flags, plus the locations
 * matched so far.
 */
package logbook.addressfinder

import app.ui.UiState
import com.melbevan.weldevex.lib.model.logbook.Location

data class AddressFinderUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val startedSearch: Boolean,
    val matchedLocations: List<Location>,
): UiState {

    /**
     * The printed label differs from the class name, so logs show
     * LogBookAddressFinderScreenUiState rather than AddressFinderUiState.
     */
    override fun toString(): String {
        return "LogBookAddressFinderScreenUiState(" +
                "isLoading=$isLoading, " +
                "isError=$isError, " +
                "startedSearch=$startedSearch, " +
                "matchedLocations=$matchedLocations)"
    }
}
