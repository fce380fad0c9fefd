package ui.dialog

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * Everything the logbook trip details screen shows. A null dialog means no dialog is open.
 */
data class LogbookDetailsContent(
    val isLoading: Boolean,
    val trip: LogbookTrip?,
    val isCurrentCountrySupported: Boolean,
    val payload: LogbookEditPayload,
    val hasMissingInformation: Boolean,
    val dialog: LogbookActionSet? = null,
    val errorState: ErrorState = ErrorState.NoError,
    val isSaveEnabled: Boolean = false,
) {
    /** The save request runs. */
    val isSaving: Boolean get() = isLoading

    /** The edit screen fills the trip's missing addresses and odometers. */
    val canEdit: Boolean get() = hasMissingInformation

    /** Business trips of a supported country show the visitor fields, and Commute is offered. */
    val isBusiness: Boolean get() = isCurrentCountrySupported
}
