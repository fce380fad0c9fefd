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
    val isSaving: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val canEdit: Boolean = false,
    val isBusiness: Boolean = false,
)
